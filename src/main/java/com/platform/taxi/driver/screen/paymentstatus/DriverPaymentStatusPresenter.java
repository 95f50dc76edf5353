/*
 * Builds the receipt screen for one order. The order id is read from the launching intent once,
 * and attach pulls the order and its payment state from the server component and fills the
 * toolbar, status icon and text, and passenger name and avatar. Rating runs through shared state:
 * the rating bar's listener keeps the rounded star count in a field, the rate button sends that
 * count, and showRating then locks the bar.
 */
package com.platform.taxi.driver.screen.paymentstatus;

import android.content.Intent;

import app.driver.text.TextProvider;

import com.lanviren.taxi.newdriver.DriverComponent;
import com.lanviren.taxi.newdriver.server.Order;
import com.lanviren.taxi.newdriver.server.PaymentState;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverPaymentStatusActivity;
import com.platform.taxi.driver.screen.paymentstatus.DriverPaymentStatusView.Status;
import com.platform.taxi.presentation.state.ViewModel;

import core.platform.taxi.presenter.Orders;

/** How the payment went, and the passenger's rating. */
public class DriverPaymentStatusPresenter implements ViewModel {
    private final DriverComponent component;
    private final DriverPaymentStatusActivity s;
    private final String orderId;
    private int stars;

    public DriverPaymentStatusPresenter(DriverComponent component, DriverPaymentStatusActivity screen) {
        this.component = component;
        s = screen;
        // getStringExtra returns null when the extra is absent, and that id is then passed to
        // every server call.
        orderId = screen.getIntent().getStringExtra(DriverComponent.ORDER_ID);
    }

    @Override
    public void attach() {
        TextProvider t = component.texts;
        Order order = component.server.order(orderId);
        PaymentState state = component.server.paymentState(orderId);
        s.toolbarTitleText.setText(t.receipt());
        s.toolbarRightButton.setText(t.done());
        s.toolbarRightButton.setClickListener(this::openMain);
        // Any payment state other than SUCCESS or DECLINED shows as not paid.
        Status status = state == PaymentState.SUCCESS ? Status.SUCCESS
                : state == PaymentState.DECLINED ? Status.DECLINED : Status.NOT_PAID;
        s.statusIconWidget.setValue(status);
        s.statusText.setText(switch (status) {
            case DECLINED -> component.strings.bankError();
            case NOT_PAID -> t.notYetPaid();
            case SUCCESS -> Orders.paidBy(order.paymentMethod, t);
        });
        s.nameText.setText(order.passenger.name);
        s.avatarWidget.setName(order.passenger.name);
        s.ratingBar.setChangeListener(rating -> {
            // Math.round turns the bar's float into whole stars, e.g. 3.5 becomes 4 and 0.4
            // becomes 0, which keeps the rate button disabled.
            stars = Math.round(rating);
            s.rateButton.setEnabled(stars > 0);
        });
        s.rateButton.setText(t.rate());
        // Starts disabled so a rating of zero cannot be sent before a star is picked.
        s.rateButton.setEnabled(false);
        s.rateButton.setClickListener(() -> {
            component.server.ratePassenger(orderId, stars);
            showRating(stars);
        });
        // A stored rating above zero shows the passenger as already rated, with the bar locked and
        // the button hidden; zero leaves both open.
        showRating(order.passengerRating);
    }

    /** Once rated, the stars stay and the rate button goes. */
    private void showRating(int rating) {
        s.ratingBar.setValue((float) rating);
        s.ratingBar.setEnabled(rating == 0);
        s.rateButton.setVisible(rating == 0);
    }

    /** Back to the main screen, closing the screens above it. */
    private void openMain() {
        // CLEAR_TOP closes the activities above an existing main screen in the task, and finish
        // closes this screen as well.
        s.startActivity(new Intent(s, DriverMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        s.finish();
    }
}
