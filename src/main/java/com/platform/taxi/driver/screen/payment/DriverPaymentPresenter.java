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
import com.platform.taxi.presentation.state.ViewModel;

import us.com.wabtransportusa.driver.R;

/**
 * Takes the payment of a completed order: shows the server's fare, adds extras, records the
 * payment, waits while a card payment is pending and then opens the payment status.
 */
public class DriverPaymentPresenter implements ViewModel, Dialogs.Callback {
    private static final long POLL_MILLIS = 1000;

    private final DriverComponent component;
    private final DispatchServer server;
    private final Activity activity;
    private final DriverPaymentView view;
    private final String orderId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean detailsShown;

    public DriverPaymentPresenter(DriverComponent component, Activity activity) {
        this.component = component;
        this.server = component.server;
        this.activity = activity;
        this.view = (DriverPaymentView) activity;
        this.orderId = activity.getIntent().getStringExtra(DriverComponent.ORDER_ID);
    }

    @Override
    public void attach() {
        TextProvider t = component.texts;
        view.getToolbarTitleWidget().setText(t.receipt());
        view.getCancelButton().setVisible(false);
        boolean card = server.order(orderId).paymentMethod == PaymentMethod.CARD;
        view.getPaymentIconWidget().setValue(card ? DriverPaymentView.PaymentType.CARD : DriverPaymentView.PaymentType.CASH);
        view.getInfoTextWidget().setText(card ? t.customerPaysByCard() : t.choosePaymentMethod());
        view.getDetailsButton().setChangeListener(this::showDetails);
        view.getTripCostWidget().setClickListener(() -> showDetails(!detailsShown));
        view.getExtraButton().setText(t.addExtra());
        view.getExtraButton().setClickListener(() ->
                Dialogs.askAmount(activity, t.enterExtra(), component.strings.ok(), t.cancel(), this));
        view.getConfirmButton().setText(t.confirmTotal());
        view.getConfirmButton().setClickListener(() -> pay(PaymentMethod.CARD));
        view.getPaidByCashButton().setText(t.cashPaymentTaken());
        view.getPaidByCashButton().setClickListener(() -> pay(PaymentMethod.CASH));
        view.getPaidByTerminalButton().setText(t.paidWithTerminal());
        view.getPaidByTerminalButton().setClickListener(() -> pay(PaymentMethod.TERMINAL));
        view.getStatusWaitWidget().setText(t.waitForCardPayment());
        view.getStatusErrorWidget().setText(component.strings.errorOccurred());
        view.getStatusErrorWidget().setVisible(false);
        waiting(false);
        showFare();
    }

    @Override
    public void detach() {
        handler.removeCallbacksAndMessages(null);
    }

    private String money(double amount) {
        return activity.getString(R.string.payment_money, amount);
    }

    private void showFare() {
        Fare fare = server.fare(orderId);
        view.getTotalTextWidget().setText(money(fare.total));
        view.getTripCostWidget().setText(money(fare.flagDownFee + fare.durationCost + fare.distanceCost + fare.service));
        view.getDiscountWidget().setText(money(-fare.discount));
        view.getDiscountWidget().setVisible(fare.discount > 0);
        view.getFlagDownFeeWidget().setText(money(fare.flagDownFee));
        view.getDurationWidget().setText(money(fare.durationCost));
        view.getDistanceWidget().setText(money(fare.distanceCost));
        view.getServiceWidget().setText(money(fare.service));
        view.getTipsWidget().setText(component.texts.tipsWithAmount(money(fare.tips)));
        view.getTipsContainer().setVisible(fare.tips > 0);
        view.getExtraInfoWidget().setText(component.texts.extraWithAmount(money(fare.extra)));
        view.getExtraInfoContainer().setVisible(fare.extra > 0);
        view.getFixedCostWidget().setText(component.texts.fixedTripPrice() + ": " + money(fare.fixedPrice));
        view.getFixedCostWidget().setVisible(fare.fixedPrice > 0);
    }

    private void showDetails(boolean shown) {
        detailsShown = shown;
        view.getDetailsButton().setValue(shown);
        view.getDetailsContainer().setVisible(shown);
    }

    /** The extra amount from the dialog; an empty or invalid amount is refused with a message. */
    @Override
    public void onInput(String text) {
        try {
            server.addExtra(orderId, Double.parseDouble(text.replace(',', '.')));
            showFare();
        } catch (NumberFormatException | ServerException e) {
            view.showMessage(component.texts.enterExtraCosts());
        }
    }

    private void pay(PaymentMethod method) {
        try {
            server.pay(orderId, method);
        } catch (ServerException e) {
            view.getStatusErrorWidget().setVisible(true);
            return;
        }
        view.getStatusErrorWidget().setVisible(false);
        checkPayment();
    }

    private void checkPayment() {
        boolean pending = server.paymentState(orderId) == PaymentState.PENDING;
        waiting(pending);
        if (pending) {
            handler.postDelayed(this::checkPayment, POLL_MILLIS);
        } else {
            component.open(activity, DriverPaymentStatusActivity.class, orderId);
            activity.finish();
        }
    }

    private void waiting(boolean pending) {
        view.getStatusWaitWidget().setVisible(pending);
        view.getProgressWidget().setVisible(pending);
        view.getConfirmButton().setEnabled(!pending);
        view.getPaidByCashButton().setEnabled(!pending);
        view.getPaidByTerminalButton().setEnabled(!pending);
        view.getExtraButton().setEnabled(!pending);
    }
}
