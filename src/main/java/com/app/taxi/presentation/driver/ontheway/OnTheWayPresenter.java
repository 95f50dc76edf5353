package com.app.taxi.presentation.driver.ontheway;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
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

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Drives the on-the-way screen: the swipe moves the order on the server (arrive, start trip, next
 * stops, complete), and the addresses, texts and taximeter follow. The order is the one named in
 * the intent, else the active one.
 */
public class OnTheWayPresenter implements OnTheWayScreen.Presenter {
    private static final Locale NORWEGIAN = Locale.forLanguageTag("nb-NO");

    private final DriverOnTheWayActivity activity;
    private final OnTheWayScreen screen;
    private final DispatchServer server;
    private final TextProvider texts;
    private final AppStrings strings;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable taximeterUpdater = this::showTaximeter;
    /** The rows shown: the stop being driven to, then, when expanded, the stops after it. */
    private final List<Pair<Integer, Stop>> addresses = new ArrayList<>();
    private boolean expanded;
    private Order order;

    public OnTheWayPresenter(DriverOnTheWayActivity activity, OnTheWayScreen screen, DriverComponent component) {
        this.activity = activity;
        this.screen = screen;
        this.server = component.server;
        this.texts = component.texts;
        this.strings = component.strings;
        activity.addressAdapter.addresses = addresses;

        screen.getToolbarRightButton().setVisible(false);
        screen.getProgressBar().setVisible(false);
        screen.getCancelButton().setValue(texts.cancelOrder());
        screen.getCallButton().setValue(strings.call());
        screen.getMessageButton().setValue(strings.message());
        screen.getPassengerMessage().setValue(texts.callOnlyUrgent());

        screen.getSwipeButton().setOnClickListener(this::advance);
        screen.getAddressContainer().setOnClickListener(this::toggleAddresses);
        screen.getCancelButton().setOnClickListener(this::askCancelReason);
        screen.getCallButton().setOnClickListener(this::confirmCall);
        screen.getMessageButton().setOnClickListener(() -> activity.startActivity(
                new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + order.passenger.phone))));
        screen.getNavigateButton().setOnClickListener(this::navigate);
        screen.getSosButton().setOnClickListener(() -> {
            server.sendSos();
            screen.showMessage(strings.emergencyCall());
        });
        screen.getTrafficView().setEnabled(false);
        screen.getTrafficView().setOnCheckedChangeListener(on -> screen.addMapReadyConsumer(map -> map.setTrafficEnabled(on)));
        screen.addMapReadyConsumer(map -> screen.getTrafficView().setEnabled(true));
    }

    @Override
    public void start() {
        String id = activity.getIntent().getStringExtra(DriverComponent.ORDER_ID);
        order = id != null ? server.order(id) : server.activeOrder();
        activity.mapPresenter.showOrder(order);

        screen.getPassengerName().setValue(order.passenger.name);
        screen.getPassengerInfoPhoto().setImage(order.passenger.avatar, order.passenger.name);
        screen.getPassengerPhoto().setImage(order.passenger.avatar, order.passenger.name);
        screen.getMessageText().setValue(order.message);
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", NORWEGIAN);
        time.setTimeZone(order.timeZone != null ? TimeZone.getTimeZone(order.timeZone) : TimeZone.getDefault());
        screen.getPickupTimeView().setValue(time.format(new Date(order.pickupTime)));

        addresses.clear();
        addresses.add(address(order.nextStop));
        if (expanded) {
            addAddressesAfterNext();
        }
        screen.refreshAddresses();
        show();
    }

    @Override
    public void stop() {
        handler.removeCallbacks(taximeterUpdater);
    }

    private void show() {
        OrderState state = order.state;
        boolean beforeTrip = state != OrderState.IN_TRIP;
        boolean lastStop = order.nextStop == order.stops.size() - 1;
        screen.getToolbarTitle().setValue(state == OrderState.ON_THE_WAY ? strings.pickup()
                : state == OrderState.ARRIVED ? texts.arrived() : texts.onTrip());
        screen.getPickupTimeView().setVisible(beforeTrip && order.pickupTime > 0);
        screen.getStatusView().setValue(texts.customerNotifiedArrived());
        screen.getStatusView().setVisible(state == OrderState.ARRIVED);
        screen.getCancelButton().setVisible(beforeTrip);
        screen.getPassengerInfoContainer().setVisible(beforeTrip);
        screen.getMessageContainer().setVisible(beforeTrip && order.message != null);
        screen.getNavigateButton().setVisible(state != OrderState.ARRIVED);
        screen.getTaximeterContainer().setVisible(!beforeTrip);
        screen.getSwipeButton().setValue(state == OrderState.ON_THE_WAY ? texts.swipeToArrive()
                : state == OrderState.ARRIVED ? texts.swipeToStartTrip()
                : lastStop ? texts.swipeToComplete() : texts.swipeToNextStop());
        // The last swipe, which ends the trip, is red.
        screen.getSwipeUnlockView().setChecked(beforeTrip || !lastStop);
        handler.removeCallbacks(taximeterUpdater);
        if (!beforeTrip) {
            showTaximeter();
        }
    }

    /** Shows the server's taximeter and reads it again every second. */
    private void showTaximeter() {
        Taximeter taximeter = server.taximeter(order.id);
        boolean overEstimate = !order.fixedPrice && taximeter.money > order.price;
        screen.getDistanceView().setValue(String.format(NORWEGIAN, "%.1f %s", taximeter.distanceKm, strings.kilometersUnit()));
        screen.getTimeView().setValue(taximeter.durationMillis / 60_000 + " " + strings.minutesUnit());
        screen.getTimeView().setStyle(State.RUNNING);
        screen.getMoneyView().setValue(money(taximeter.money));
        screen.getMoneyView().setStyle(order.fixedPrice ? State.FIXED : overEstimate ? State.WARNING : State.RUNNING);
        screen.getMoneyView().setVisible(true);
        screen.getWarningText().setValue(texts.estimatedPrice() + " " + money(order.price));
        screen.getWarningText().setVisible(overEstimate);
        handler.postDelayed(taximeterUpdater, 1000);
    }

    private void advance() {
        int passedStop = order.nextStop;
        order = server.advanceOrder(order.id);
        if (order.state == OrderState.COMPLETED) {
            openPayment(order.id);
            return;
        }
        if (order.nextStop != passedStop) {
            if (expanded) {
                addresses.remove(0);
                screen.removeAddressAt(0);
            } else {
                addresses.set(0, address(order.nextStop));
            }
            screen.updateAddressRanges(new ArrayList<>(Collections.singletonList(new Pair<>(0, 1))));
            activity.mapPresenter.showOrder(order);
        }
        show();
    }

    /** Shows all the stops still ahead, or only the next one. */
    private void toggleAddresses() {
        expanded = !expanded;
        if (expanded) {
            addAddressesAfterNext();
            screen.addAddressRanges(new ArrayList<>(Collections.singletonList(new Pair<>(1, addresses.size() - 1))));
        } else {
            addresses.subList(1, addresses.size()).clear();
            screen.refreshAddresses();
        }
    }

    private void addAddressesAfterNext() {
        for (int i = order.nextStop + 1; i < order.stops.size(); i++) {
            addresses.add(address(i));
        }
    }

    private Pair<Integer, Stop> address(int index) {
        return new Pair<>(index, order.stops.get(index));
    }

    private void askCancelReason() {
        String[] reasons = {strings.customerNoShow(), strings.customerAskedCancel(), strings.falseBooking(), strings.customReason()};
        new AlertDialog.Builder(activity)
                .setTitle(texts.cancelOrder())
                .setItems(reasons, (dialog, which) -> {
                    if (which == reasons.length - 1) {
                        askOwnReason();
                    } else {
                        cancel(reasons[which]);
                    }
                })
                .setNegativeButton(strings.dontCancel(), null)
                .show();
    }

    private void askOwnReason() {
        EditText input = new EditText(activity);
        new AlertDialog.Builder(activity)
                .setTitle(texts.enterCancellationReason())
                .setView(input)
                .setPositiveButton(texts.cancelOrder(), (dialog, which) -> cancel(input.getText().toString()))
                .setNegativeButton(strings.dontCancel(), null)
                .show();
    }

    /** Cancels on the server; after arrival the passenger is charged a fee, and the driver is told. */
    private void cancel(String reason) {
        try {
            server.cancelOrder(order.id, reason);
        } catch (ServerException e) {
            if (e.reason != ServerException.Reason.REASON_REQUIRED) {
                throw e;
            }
            screen.showError(texts.enterCancellationReason());
            return;
        }
        double fee = server.order(order.id).cancellationFee;
        if (fee > 0) {
            screen.showMessage(texts.cancelledCustomerCharged(money(fee)));
        }
        activity.finish();
    }

    private void confirmCall() {
        new AlertDialog.Builder(activity)
                .setTitle(texts.confirmCallCustomer())
                .setPositiveButton(texts.confirmCallNow(), (dialog, which) -> activity.startActivity(
                        new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + order.passenger.phone))))
                .setNegativeButton(texts.notNow(), null)
                .show();
    }

    private void navigate() {
        Stop stop = order.stops.get(order.nextStop);
        String at = stop.lat + "," + stop.lng;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + at + "?q=" + at)));
    }

    /** The trip is over: the payment screen takes the order from here. */
    private void openPayment(String orderId) {
        activity.finish();
    }

    private static String money(double amount) {
        return NumberFormat.getCurrencyInstance(NORWEGIAN).format(amount);
    }
}
