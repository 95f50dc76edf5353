/*
 * Exposes the driver's payment screen as typed widget handles plus a message call, so code driving
 * the screen sets texts, visibility, toggles and click handlers through widget interfaces instead
 * of touching views. The handles cover the toolbar and progress, the total and its fare breakdown,
 * tips and extra info, the payment action buttons, and the wait and error status lines.
 */
package com.platform.taxi.driver.screen.payment;

import com.platform.core.ui.widget.ViewButton;
import com.platform.core.ui.widget.ViewInfo;
import com.platform.core.ui.widget.ViewProperty;
import com.platform.core.ui.widget.ViewText;
import com.platform.core.ui.widget.ViewToggle;

/** The payment screen as its presenter sees it. */
public interface DriverPaymentView {
    /** How the passenger pays; the screen picks its icon by it. */
    enum PaymentType { CARD, CASH }

    void showMessage(String message);

    ViewText getToolbarTitleWidget();

    ViewInfo getProgressWidget();

    ViewButton getCancelButton();

    ViewText getInfoTextWidget();

    /**
     * A property widget holding a PaymentType value rather than text.
     */
    ViewProperty<PaymentType> getPaymentIconWidget();

    ViewText getTotalTextWidget();

    ViewButton getTripCostWidget();

    ViewText getDiscountWidget();

    ViewToggle getDetailsButton();

    ViewInfo getDetailsContainer();

    ViewText getFlagDownFeeWidget();

    ViewText getDurationWidget();

    ViewText getDistanceWidget();

    ViewText getServiceWidget();

    ViewInfo getTipsContainer();

    ViewText getTipsWidget();

    ViewInfo getExtraInfoContainer();

    ViewText getExtraInfoWidget();

    ViewButton getExtraButton();

    ViewText getFixedCostWidget();

    ViewButton getConfirmButton();

    ViewButton getPaidByCashButton();

    ViewButton getPaidByTerminalButton();

    ViewText getStatusWaitWidget();

    ViewText getStatusErrorWidget();
}
