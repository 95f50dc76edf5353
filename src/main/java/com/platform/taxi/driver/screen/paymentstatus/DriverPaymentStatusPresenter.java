package com.platform.taxi.driver.screen.paymentstatus;

import app.driver.text.TextProvider;

import com.lanviren.taxi.newdriver.DriverComponent;
import com.lanviren.taxi.newdriver.server.Order;
import com.lanviren.taxi.newdriver.server.PaymentState;
import com.lanviren.taxi.newdriver.view.DriverPaymentStatusActivity;
import com.platform.taxi.driver.screen.paymentstatus.DriverPaymentStatusView.Status;
import com.platform.taxi.presentation.state.ViewModel;

/** Shows how the payment went and lets the driver rate the passenger. */
public class DriverPaymentStatusPresenter implements ViewModel {
    private final DriverComponent component;
    private final DriverPaymentStatusActivity screen;
    private final String orderId;
    private int stars;

    public DriverPaymentStatusPresenter(DriverComponent component, DriverPaymentStatusActivity screen) {
        this.component = component;
        this.screen = screen;
        this.orderId = screen.getIntent().getStringExtra(DriverComponent.ORDER_ID);
    }

    @Override
    public void attach() {
        TextProvider t = component.texts;
        Order order = component.server.order(orderId);
        PaymentState state = component.server.paymentState(orderId);
        screen.toolbarTitleText.setText(t.receipt());
        screen.toolbarRightButton.setText(t.done());
        screen.toolbarRightButton.setClickListener(this::openMain);
        Status status = state == PaymentState.SUCCESS ? Status.SUCCESS
                : state == PaymentState.DECLINED ? Status.DECLINED : Status.NOT_PAID;
        screen.statusIconWidget.setValue(status);
        screen.statusText.setText(status == Status.DECLINED ? component.strings.bankError()
                : status == Status.NOT_PAID ? t.notYetPaid()
                : switch (order.paymentMethod) {
                    case CARD -> t.cardPaymentTaken();
                    case CASH -> t.cashPaymentTaken();
                    case TERMINAL -> t.paidWithTerminal();
                });
        screen.nameText.setText(order.passenger.name);
        screen.avatarWidget.setAvatar(order.passenger.name, order.passenger.avatar);
        screen.ratingBar.setChangeListener(rating -> {
            stars = Math.round(rating);
            screen.rateButton.setEnabled(stars > 0);
        });
        screen.rateButton.setText(t.rate());
        screen.rateButton.setEnabled(false);
        screen.rateButton.setClickListener(() -> {
            component.server.ratePassenger(orderId, stars);
            showRating(stars);
        });
        showRating(order.passengerRating);
    }

    /** Once rated, the stars stay and the rate button goes. */
    private void showRating(int rating) {
        screen.ratingBar.setValue((float) rating);
        screen.ratingBar.setEnabled(rating == 0);
        screen.rateButton.setVisible(rating == 0);
    }

    /** Back to the main screen; the lead points this at it. */
    private void openMain() {
        screen.finish();
    }
}
