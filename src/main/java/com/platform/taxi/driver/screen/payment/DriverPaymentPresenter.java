/*
 * Drives the payment screen of one order, whose id comes from the intent. attach labels the
 * widgets, wires the buttons and shows the fare the server computes. The extra button opens an
 * amount dialog that reports back through onInput, which adds the extra and redraws the fare. A
 * pay button records the payment, locks the buttons while a card payment is pending and polls the
 * server every second on the main thread. When the payment is no longer pending, it opens the
 * payment status screen and closes this one; detach stops the polling.
 */
package com.platform.taxi.driver.screen.payment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.driver.text.TextProvider;

import com.lanviren.taxi.newdriver.DriverComponent;
import com.lanviren.taxi.newdriver.server.DispatchServer;
import com.lanviren.taxi.newdriver.server.Fare;
import com.lanviren.taxi.newdriver.server.PaymentMethod;
import com.lanviren.taxi.newdriver.server.PaymentState;
import com.lanviren.taxi.newdriver.server.ServerException;
import com.lanviren.taxi.newdriver.view.DriverPaymentStatusActivity;
import com.platform.core.ui.dialog.Dialogs;
import com.platform.core.ui.widget.ViewButton;
import com.platform.core.ui.widget.ViewText;
import com.platform.taxi.presentation.state.ViewModel;

import core.platform.taxi.presenter.Orders;

import us.com.wabtransportusa.driver.R;

/** Takes the payment of a completed order: the server's fare, extras, the payment, the wait for a card. */
public class DriverPaymentPresenter implements ViewModel, Dialogs.Callback {
    private final DriverComponent component;
    private final DispatchServer server;
    private final TextProvider t;
    private final Activity activity;
    private final DriverPaymentView v;
    private final String orderId;
    /**
     * Bound to the main looper, so each poll runs on the UI thread and may touch the views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DriverPaymentPresenter(DriverComponent component, Activity activity) {
        this.component = component;
        server = component.server;
        t = component.texts;
        this.activity = activity;
        // The activity must implement DriverPaymentView, or this cast throws ClassCastException.
        v = (DriverPaymentView) activity;
        orderId = activity.getIntent().getStringExtra(DriverComponent.ORDER_ID);
    }

    @Override
    public void attach() {
        v.getToolbarTitleWidget().setText(t.receipt());
        // A card order shows the card icon and text; any other method shows cash and asks the
        // driver to choose.
        boolean card = server.order(orderId).paymentMethod == PaymentMethod.CARD;
        v.getPaymentIconWidget().setValue(card ? DriverPaymentView.PaymentType.CARD : DriverPaymentView.PaymentType.CASH);
        v.getInfoTextWidget().setText(card ? t.customerPaysByCard() : t.choosePaymentMethod());
        // The toggle echoes the user's choice back to itself and shows or hides the details
        // container with it.
        v.getDetailsButton().setChangeListener(shown -> {
            v.getDetailsButton().setValue(shown);
            v.getDetailsContainer().setVisible(shown);
        });
        button(v.getExtraButton(), t.addExtra(), () -> Dialogs.askAmount(activity, t.enterExtra(), component.strings.ok(), t.cancel(), this));
        button(v.getConfirmButton(), t.confirmTotal(), () -> pay(PaymentMethod.CARD));
        button(v.getPaidByCashButton(), t.cashPaymentTaken(), () -> pay(PaymentMethod.CASH));
        button(v.getPaidByTerminalButton(), t.paidWithTerminal(), () -> pay(PaymentMethod.TERMINAL));
        v.getStatusWaitWidget().setText(t.waitForCardPayment());
        // The error text is set now but stays hidden until the server refuses a payment.
        show(v.getStatusErrorWidget(), component.strings.errorOccurred(), false);
        waiting(false);
        showFare();
    }

    @Override
    public void detach() {
        // Removing every posted callback stops the card polling, so a closed screen does not go on
        // to open the status screen.
        handler.removeCallbacksAndMessages(null);
        v.getStatusWaitWidget().setVisible(false);
    }

    private static void button(ViewButton button, String text, Runnable onClick) {
        button.setText(text);
        button.setClickListener(onClick);
    }

    private static void show(ViewText widget, String text, boolean visible) {
        widget.setText(text);
        widget.setVisible(visible);
    }

    private String money(double amount) {
        return Orders.money(amount);
    }

    private String part(int label, double amount) {
        return activity.getString(label, money(amount));
    }

    private void showFare() {
        Fare f = server.fare(orderId);
        v.getTotalTextWidget().setText(money(f.total));
        // The trip line adds the fixed price and the metered parts and leaves out discount, tips
        // and extra. For example, fixed 0, flag-down 40, duration 55, distance 120 and service 10
        // give 225.
        v.getTripCostWidget().setText(t.trip() + " " + money(f.fixedPrice + f.flagDownFee + f.durationCost + f.distanceCost + f.service));
        show(v.getDiscountWidget(), part(R.string.payment_discount, f.discount), f.discount > 0);
        v.getFlagDownFeeWidget().setText(part(R.string.payment_flag_down_fee, f.flagDownFee));
        v.getDurationWidget().setText(part(R.string.payment_duration, f.durationCost));
        v.getDistanceWidget().setText(part(R.string.payment_distance, f.distanceCost));
        v.getServiceWidget().setText(part(R.string.payment_service, f.service));
        v.getTipsWidget().setText(t.tipsWithAmount(money(f.tips)));
        v.getTipsContainer().setVisible(f.tips > 0);
        v.getExtraInfoWidget().setText(t.extraWithAmount(money(f.extra)));
        v.getExtraInfoContainer().setVisible(f.extra > 0);
        show(v.getFixedCostWidget(), t.fixedTripPrice() + ": " + money(f.fixedPrice), f.fixedPrice > 0);
    }

    /** The extra amount entered; an empty or invalid one is refused with a message. */
    @Override
    public void onInput(String text) {
        try {
            // A comma counts as the decimal point, so "12,5" becomes 12.5. Empty text throws
            // NumberFormatException and a non-positive amount throws ServerException, and both
            // show the same message.
            server.addExtra(orderId, Double.parseDouble(text.replace(',', '.')));
            showFare();
        } catch (NumberFormatException | ServerException e) {
            v.showMessage(t.enterExtraCosts());
        }
    }

    private void pay(PaymentMethod method) {
        try {
            server.pay(orderId, method);
            // Only a pending payment locks the buttons; any other state passes through
            // checkPayment straight to the status screen.
            waiting(server.paymentState(orderId) == PaymentState.PENDING);
            checkPayment();
        } catch (ServerException e) {
            // After a refusal this screen stays open with the error shown, and the buttons stay
            // usable.
            v.getStatusErrorWidget().setVisible(true);
        }
    }

    /** Asks every second while a card payment is pending, then opens the payment status. */
    private void checkPayment() {
        // Each poll asks the server again, which settles a pending card once its processing time
        // is over. SUCCESS and DECLINED both end the loop and open the status screen.
        if (server.paymentState(orderId) == PaymentState.PENDING) {
            handler.postDelayed(this::checkPayment, 1000);
        } else {
            component.open(activity, DriverPaymentStatusActivity.class, orderId);
            // Finishing removes this screen, so going back does not return to it.
            activity.finish();
        }
    }

    private void waiting(boolean pending) {
        v.getStatusWaitWidget().setVisible(pending);
        v.getProgressWidget().setVisible(pending);
        // The extra button is locked as well, so the fare cannot change while a card charge is
        // pending.
        for (ViewButton b : new ViewButton[] {v.getConfirmButton(), v.getPaidByCashButton(), v.getPaidByTerminalButton(), v.getExtraButton()}) {
            b.setEnabled(!pending);
        }
    }
}
