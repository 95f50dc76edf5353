/*
 * Gives the presenter every control of the main screen as a view interface, plus a map tap
 * listener and a message display. The presenter registers handlers on the returned objects once in
 * its constructor and fetches them again to render, so each getter is expected to return the same
 * object every time.
 */
package common.platform.taxi.ui.contract.driver;

import common.platform.core.client.view.ButtonView;
import common.platform.core.client.view.PanelView;
import common.platform.core.client.view.RepeatButton;
import common.platform.core.client.view.ToggleView;
import common.platform.core.client.view.ValueView;
import common.platform.core.client.view.VisibilityView;
import common.platform.taxi.domain.geo.MapPoint;
import common.platform.taxi.driver.menu.SideMenuView;

import java.util.function.Consumer;

/** The main screen as its presenter sees it. */
public interface DriverMainView {
    SideMenuView getSideMenuView();

    VisibilityView getProgressBar();

    ToggleView getStatusSwitch();

    ValueView<String> getMenuIconTextView();

    ButtonView getBackToTripButton();

    VisibilityView getCooldownContainer();

    ValueView<String> getCooldownTitleView();

    ValueView<String> getCooldownTimeView();

    PanelView getTotalInfoPanel();

    ValueView<String> getTotalDurationView();

    ValueView<String> getTotalRidesView();

    ValueView<String> getTotalDistanceView();

    ValueView<String> getTotalEarnedView();

    /**
     * The presenter only shows this panel and handles its tap; it never sets its state.
     */
    PanelView getScheduledPanel();

    ValueView<String> getScheduledNewView();

    ToggleView getFutureOrdersToggle();

    PanelView getChannelsPanel();

    ValueView<String> getChannelsCountView();

    ValueView<String> getChannelsListView();

    PanelView getWorkingRadiusPanel();

    ButtonView getWorkingRadiusButton();

    PanelView getMapButtonsPanel();

    ToggleView getHeatmapButton();

    ToggleView getDriversButton();

    ToggleView getTrafficButton();

    PanelView getWorkingRadiusControls();

    ValueView<String> getWorkingRadiusTextView();

    /**
     * Each repeat of a held plus or minus button reaches the presenter as one more radius step.
     */
    RepeatButton getWorkingRadiusPlusButton();

    RepeatButton getWorkingRadiusMinusButton();

    ButtonView getSosButton();

    /**
     * The presenter moves the map camera to the point it is given.
     */
    void setMapPointListener(Consumer<MapPoint> consumer);

    void showMessage(String message);
}
