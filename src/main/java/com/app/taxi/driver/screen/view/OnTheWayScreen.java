/*
 * Contract between the on-the-way presenter and its screen. The getters hand out the screen's
 * parts as platform-free elements; the other methods show toasts, keep the address rows in step
 * with the presenter's list and reach the map. Address changes come as (first position, count)
 * ranges, e.g. (0, 3) for the first three rows, while refreshAddresses redraws the whole list. The
 * map is not returned but reached through consumers that the presenters pass in for each drawing.
 */
package com.app.taxi.driver.screen.view;

import com.app.core.ui.element.ButtonElement;
import com.app.core.ui.element.ImageElement;
import com.app.core.ui.element.LabelElement;
import com.app.core.ui.element.StyledLabelElement;
import com.app.core.ui.element.ToggleElement;
import com.app.core.ui.element.ViewElement;
import com.app.core.util.Pair;
import com.app.taxi.domain.map.MapWrapper;
import com.app.taxi.presentation.screen.ScreenPresenter;

import java.util.List;
import java.util.function.Consumer;

/** The screen of an order from pickup to last stop; address ranges are (first position, count). */
public interface OnTheWayScreen {
    /** Drives the screen as the order moves on. */
    interface Presenter extends ScreenPresenter {
    }

    LabelElement getToolbarTitle();
    ButtonElement getToolbarRightButton();
    ButtonElement getAddressContainer();
    LabelElement getPickupTimeView();
    LabelElement getStatusView();
    ButtonElement getCancelButton();
    ViewElement getMessageContainer();
    ImageElement getPassengerPhoto();
    LabelElement getMessageText();
    ViewElement getPassengerInfoContainer();
    ImageElement getPassengerInfoPhoto();
    LabelElement getPassengerName();
    ButtonElement getMessageButton();
    ButtonElement getCallButton();
    LabelElement getPassengerMessage();
    ViewElement getTaximeterContainer();
    LabelElement getDistanceView();
    StyledLabelElement getTimeView();
    StyledLabelElement getMoneyView();
    LabelElement getWarningText();
    ButtonElement getNavigateButton();
    ToggleElement getTrafficView();
    ToggleElement getSwipeUnlockView();
    ButtonElement getSwipeButton();
    ButtonElement getSosButton();
    ViewElement getProgressBar();
    void showMessage(String message);
    void showError(String message);
    /**
     * Rows whose contents changed in place; after a drop-off the presenter passes (0, 1) to redraw
     * the new first row.
     */
    void updateAddressRanges(List<Pair<Integer, Integer>> addressesToUpdate);
    void refreshAddresses();
    /**
     * Rows newly inserted; at the trip's start the presenter passes (0, n) for all n drop-offs.
     */
    void addAddressRanges(List<Pair<Integer, Integer>> addressesToAdd);
    /**
     * The presenter removes the entry from its own list before calling this, so list and rows
     * agree.
     */
    void removeAddressAt(int removedAddressIndex);
    void addMapReadyConsumer(Consumer<MapWrapper> consumer);
}
