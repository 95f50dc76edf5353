/*
 * Runs the on-the-way screen from pickup to payment. The constructor sets the fixed texts and
 * wires each button; start loads the order, fills the passenger details and the stops still ahead,
 * and show sets every part from the order's state. Each swipe calls advance, which moves the order
 * on at the server and keeps the local address list and the screen's rows in step, or hands a
 * completed order to the payment screen. During the trip a taximeter read repeats every second on
 * the activity's handler until show restarts it or stop removes it.
 */
package com.app.taxi.presentation.driver.ontheway;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import app.driver.text.TextProvider;
import app.strings.nb.AppStrings;

import com.app.core.ui.element.StyledLabelElement.State;
import com.app.core.util.Pair;
import com.app.taxi.driver.screen.view.OnTheWayScreen;
import com.lanviren.taxi.newdriver.DriverComponent;
import com.lanviren.taxi.newdriver.server.DispatchServer;
import com.lanviren.taxi.newdriver.server.Order;
import com.lanviren.taxi.newdriver.server.OrderState;
import com.lanviren.taxi.newdriver.server.ServerException;
import com.lanviren.taxi.newdriver.server.Stop;
import com.lanviren.taxi.newdriver.server.Taximeter;
import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;
import com.lanviren.taxi.newdriver.view.DriverPaymentActivity;

import core.platform.taxi.presenter.Orders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

/**
 * Drives the on-the-way screen for the order named in the intent, else the active one: the swipe
 * moves it on the server (arrive, start trip, next stops, complete) and the screen follows.
 */
public class OnTheWayPresenter implements OnTheWayScreen.Presenter {

    private final DriverOnTheWayActivity activity;
    private final OnTheWayScreen screen;
    private final DispatchServer server;
    private final TextProvider texts;
    private final AppStrings strings;
    /**
     * One fixed Runnable, so removeCallbacks finds and drops exactly the posts made with it.
     */
    private final Runnable taximeterUpdater = this::showTaximeter;
    /** The stops still ahead: the pickup before the trip, then the drop-offs. */
    private final List<Pair<Integer, Stop>> addresses = new ArrayList<>();
    /**
     * Set in start and replaced by each advance; the click handlers read it, so they rely on start
     * having run first.
     */
    private Order order;

    public OnTheWayPresenter(DriverOnTheWayActivity activity, OnTheWayScreen screen, DriverComponent component) {
        this.activity = activity;
        this.screen = screen;
        this.server = component.server;
        this.texts = component.texts;
        this.strings = component.strings;
        // The adapter shares this same list, so the rows show its entries once the screen is told
        // of a change.
        activity.addressAdapter.addresses = addresses;

        screen.getToolbarRightButton().setVisible(false);
        screen.getProgressBar().setVisible(false);
        screen.getCancelButton().setValue(texts.cancelOrder());
        screen.getCallButton().setValue(strings.call());
        screen.getMessageButton().setValue(strings.message());
        screen.getPassengerMessage().setValue(texts.callOnlyUrgent());

        // The only path to advance.
        screen.getSwipeButton().setOnClickListener(this::advance);
        screen.getAddressContainer().setOnClickListener(this::navigate);
        screen.getCancelButton().setOnClickListener(this::askCancelReason);
        screen.getCallButton().setOnClickListener(this::confirmCall);
        // The phone number is read at click time, so it follows the current order.
        screen.getMessageButton().setOnClickListener(() -> activity.startActivity(
                new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + order.passenger.phone))));
        screen.getNavigateButton().setOnClickListener(this::navigate);
        screen.getSosButton().setOnClickListener(() -> {
            server.sendSos();
            screen.showMessage(strings.emergencyCall());
        });
        // The toggle only reports the new state; the traffic layer is switched through a map
        // consumer.
        screen.getTrafficView().setOnCheckedChangeListener(on -> screen.addMapReadyConsumer(map -> map.setTrafficEnabled(on)));
    }

    @Override
    public void start() {
        // An order id in the intent picks that order; without one the server's active order is
        // used.
        String id = activity.getIntent().getStringExtra(DriverComponent.ORDER_ID);
        order = id != null ? server.order(id) : server.activeOrder();
        if (order.state == OrderState.COMPLETED) {
            // The trip is over but not paid (a declined card): the payment screen takes it.
            openPayment(order.id);
            return;
        }
        activity.mapPresenter.showOrder(order);

        screen.getPassengerName().setValue(order.passenger.name);
        screen.getPassengerInfoPhoto().setName(order.passenger.name);
        screen.getPassengerPhoto().setName(order.passenger.name);
        screen.getMessageText().setValue(order.message);
        // Formatted as 24-hour hours and minutes in the device's time zone.
        screen.getPickupTimeView().setValue(Orders.format("HH:mm", order.pickupTime, TimeZone.getDefault()));

        // Cleared first because start runs again on every restart and would otherwise add the rows
        // twice.
        addresses.clear();
        // Before the trip only the next stop is listed; in the trip every stop from nextStop to
        // the end is. E.g. 4 stops, IN_TRIP, nextStop 2 gives indices 2 and 3.
        addStops(order.nextStop, order.state == OrderState.IN_TRIP ? order.stops.size() : 1);
        // A full redraw, since the list was rebuilt rather than edited.
        screen.refreshAddresses();
        show();
    }

    @Override
    public void stop() {
        activity.handler.removeCallbacks(taximeterUpdater);
    }

    private void show() {
        // Any state but IN_TRIP counts as before the trip.
        boolean beforeTrip = order.state != OrderState.IN_TRIP;
        // True when the stop being driven to is the last, e.g. nextStop 2 of 3 stops.
        boolean lastStop = order.nextStop == order.stops.size() - 1;
        screen.getToolbarTitle().setValue(order.state == OrderState.ON_THE_WAY ? strings.pickup()
                : order.state == OrderState.ARRIVED ? texts.arrived() : texts.onTrip());
        // A pickup time of 0 or less counts as none and hides the time.
        screen.getPickupTimeView().setVisible(beforeTrip && order.pickupTime > 0);
        screen.getStatusView().setValue(texts.customerNotifiedArrived());
        screen.getStatusView().setVisible(order.state == OrderState.ARRIVED);
        screen.getCancelButton().setVisible(beforeTrip);
        screen.getPassengerInfoContainer().setVisible(beforeTrip);
        screen.getMessageContainer().setVisible(beforeTrip && order.message != null);
        // Hidden on arrival, when the driver is already at the pickup.
        screen.getNavigateButton().setVisible(order.state != OrderState.ARRIVED);
        screen.getTaximeterContainer().setVisible(!beforeTrip);
        // Arrive, then start trip, then next stop for each drop-off, and complete at the last.
        screen.getSwipeButton().setValue(order.state == OrderState.ON_THE_WAY ? texts.swipeToArrive()
                : order.state == OrderState.ARRIVED ? texts.swipeToStartTrip()
                : lastStop ? texts.swipeToComplete() : texts.swipeToNextStop());
        // Unchecked only on the trip's last leg.
        screen.getSwipeUnlockView().setChecked(beforeTrip || !lastStop); // the last swipe is red
        // Removing before a possible new post keeps at most one taximeter read pending, since show
        // runs after every advance.
        activity.handler.removeCallbacks(taximeterUpdater);
        if (!beforeTrip) {
            showTaximeter();
        }
    }

    /** Shows the server's taximeter and reads it again every second. */
    private void showTaximeter() {
        // The values come from the server at each call; nothing is counted here.
        Taximeter taximeter = server.taximeter(order.id);
        // Only an order without a fixed price can go over its estimate; e.g. price 20, money 23.5
        // and no fixed price gives WARNING.
        boolean overEstimate = !order.fixedPrice && taximeter.money > order.price;
        screen.getDistanceView().setValue(Orders.distance(taximeter.distanceKm, strings));
        screen.getTimeView().setValue(Orders.minutes(taximeter.durationMillis, strings));
        screen.getTimeView().setStyle(State.RUNNING);
        screen.getMoneyView().setValue(Orders.money(taximeter.money));
        screen.getMoneyView().setStyle(order.fixedPrice ? State.FIXED : overEstimate ? State.WARNING : State.RUNNING);
        screen.getWarningText().setValue(texts.estimatedPrice() + " " + Orders.money(order.price));
        screen.getWarningText().setVisible(overEstimate);
        // Reposts itself, one second after this call, until show or stop removes taximeterUpdater.
        activity.handler.postDelayed(taximeterUpdater, 1000);
    }

    private void advance() {
        // Read before the reply replaces the order, to tell a drop-off from the trip's start.
        boolean inTrip = order.state == OrderState.IN_TRIP;
        // One swipe moves the order one step on the server; the returned order replaces the local
        // one.
        order = server.advanceOrder(order.id);
        if (order.state == OrderState.COMPLETED) {
            openPayment(order.id);
            return;
        }
        // Only a reply with nextStop past 0 changes the list; otherwise only show runs.
        if (order.nextStop > 0) {
            // The reached stop leaves; at the trip's start the drop-offs come in.
            addresses.remove(0);
            // The list is edited before the screen, so the row removed matches the list.
            screen.removeAddressAt(0);
            if (inTrip) {
                // The next drop-off has moved up to row 0, e.g. [stop1, stop2, stop3] becomes
                // [stop2, stop3], so that row is redrawn.
                screen.updateAddressRanges(Collections.singletonList(new Pair<>(0, 1)));
            } else {
                // The pickup row is gone and all drop-offs from index 1 come in; e.g. 3 stops adds
                // indices 1 and 2, and the range (0, 2) is inserted.
                addStops(1, order.stops.size());
                screen.addAddressRanges(Collections.singletonList(new Pair<>(0, addresses.size())));
            }
            // Redrawn so the current-stop marker moves to the new next stop.
            activity.mapPresenter.showOrder(order);
        }
        show();
    }

    /**
     * Appends (index, stop) pairs from from up to but not including to; an empty range adds
     * nothing.
     */
    private void addStops(int from, int to) {
        for (int i = from; i < to; i++) {
            addresses.add(new Pair<>(i, order.stops.get(i)));
        }
    }

    private void askCancelReason() {
        EditText input = new EditText(activity);
        // The reason is read only when the positive button is pressed; the negative button just
        // closes the dialog.
        new AlertDialog.Builder(activity).setTitle(texts.enterCancellationReason()).setView(input)
                .setPositiveButton(texts.cancelOrder(), (d, w) -> cancel(input.getText().toString()))
                .setNegativeButton(strings.dontCancel(), null).show();
    }

    /** Cancels on the server and tells of the fee the passenger is charged after arrival. */
    private void cancel(String reason) {
        try {
            server.cancelOrder(order.id, reason);
        } catch (ServerException e) {
            // A blank reason: the only refusal while the button shows.
            screen.showError(texts.enterCancellationReason());
            return;
        }
        // Fetched again after cancelling to read the fee the server set; a fee of 0 shows no
        // message.
        double fee = server.order(order.id).cancellationFee;
        if (fee > 0) {
            screen.showMessage(texts.cancelledCustomerCharged(Orders.money(fee)));
        }
        // Reached only after a successful cancel, fee or not.
        activity.finish();
    }

    private void confirmCall() {
        // ACTION_DIAL only fills the dialer; nothing is called until the driver confirms there.
        new AlertDialog.Builder(activity).setTitle(texts.confirmCallCustomer())
                .setPositiveButton(texts.confirmCallNow(), (d, w) -> activity.startActivity(
                        new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + order.passenger.phone))))
                .setNegativeButton(texts.notNow(), null).show();
    }

    private void navigate() {
        // Routes to the stop being driven to; the point is both location and query, e.g.
        // geo:59.9,10.7?q=59.9,10.7.
        Stop stop = order.stops.get(order.nextStop);
        String at = stop.lat + "," + stop.lng;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + at + "?q=" + at)));
    }

    /** The trip is over: the payment screen takes the order from here. */
    private void openPayment(String orderId) {
        // Finishing takes this screen off the back stack, so back doesn't return to the finished
        // order.
        activity.getComponent().open(activity, DriverPaymentActivity.class, orderId);
        activity.finish();
    }

}
