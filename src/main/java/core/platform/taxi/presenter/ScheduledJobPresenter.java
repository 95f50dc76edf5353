/*
 * Presenter for one scheduled order. The constructor loads the order. start fills the view, binds
 * every button and shows the buttons for the current state. Server calls go through call, which
 * shows the progress bar and finishes the screen on a ServerException. accept reloads the order
 * and re-runs showState; start-trip moves to the on-the-way screen. The order field is replaced on
 * accept and on the first user touch, so later reads see the server's copy.
 */
package core.platform.taxi.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lanviren.taxi.newdriver.DriverComponent;
import com.lanviren.taxi.newdriver.server.Order;
import com.lanviren.taxi.newdriver.server.OrderState;
import com.lanviren.taxi.newdriver.server.ServerException;
import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

import core.platform.taxi.presenter.state.ViewModel;
import core.platform.taxi.ui.view.scheduled.ScheduledJobView;

import java.util.TimeZone;

/** A scheduled order, seen once the driver touches the screen (it may show over the lock screen). */
public class ScheduledJobPresenter extends ViewModel implements ScheduledJobView.Listener {
    private final DriverComponent app;
    private final ScheduledJobView view;
    private Order order;

    public ScheduledJobPresenter(DriverComponent app, ScheduledJobView view) {
        this.app = app;
        this.view = view;
        order = Orders.load(app, view);
    }

    @Override
    public void start() {
        TimeZone zone = TimeZone.getTimeZone(order.timeZone);
        TimeZone device = TimeZone.getDefault();
        long now = System.currentTimeMillis();
        long pickup = order.pickupTime;

        view.getTitleView().setValue(app.texts.preOrderTitle());
        view.getDateView().setValue(Orders.date(pickup, order.timeZone));
        view.getCostView().setValue(Orders.money(order.price));
        view.getCostTypeView().setValue(order.fixedPrice ? app.texts.fixedPrice() : app.texts.estimatedPrice());
        view.getChannelInfoView().setValue(order.channel);
        // The pickup time in the device zone plus the zone ID, for example "14:30 Europe/London".
        String deviceTime = Orders.format("HH:mm", pickup, device) + " " + device.getID();
        // Offsets are compared at the pickup instant, so daylight saving at that moment counts.
        // Two zones with different IDs but the same offset give no hint.
        boolean otherZone = zone.getOffset(pickup) != device.getOffset(pickup);
        show(view.getLocalTimeHintView(), app.texts.deviceTimezone(deviceTime), otherZone);
        // The time line runs from now to pickup in the order's zone and is hidden once the pickup
        // time has passed.
        view.getTimeLineView().setTimes(Orders.format("HH:mm", now, zone), Orders.format("HH:mm", pickup, zone));
        view.getTimeLineView().setVisible(now < pickup);
        view.getPassengerNameView().setValue(order.passenger.name);
        view.getPassengerPhotoView().setName(order.passenger.name);
        // The passenger message shows only when it is neither null nor empty.
        show(view.getMessageText(), order.message, order.message != null && !order.message.isEmpty());
        Orders.fillAddresses(view.getAddresses(), order);
        // Runs after fillAddresses so the list shows the stops just copied in.
        view.refreshAddresses();
        view.addMapConsumer(map -> Orders.drawStops(map, order));

        // Reject and cancel both go through drop, differing only in the reason string sent to the
        // server.
        bind(view.getRightButtonView(), app.texts.reject(), () -> drop(app.texts.rejected()));
        bind(view.getAcceptButton(), app.texts.accept(), this::accept);
        bind(view.getSeeLaterButton(), app.texts.viewLater(), view::finish);
        bind(view.getCancelButton(), app.texts.cancelOrder(), () -> drop(app.strings.driverAskedCancel()));
        bind(view.getCallButton(), app.strings.call(), () -> contact(Intent.ACTION_DIAL, "tel:"));
        bind(view.getMessageButton(), app.strings.message(), () -> contact(Intent.ACTION_SENDTO, "smsto:"));
        bind(view.getStartSlideButton(), app.texts.swipeToStartTrip(), () -> {
            // The on-the-way screen opens only if the start call succeeded; on failure call has
            // already finished this screen.
            if (call(() -> app.server.startOrder(order.id))) openOnTheWay(order.id);
        });
        // Which buttons show depends on the loaded order's state.
        showState();
    }

    @Override
    public void onUserTouch() {
        // The first touch reports the order as viewed and replaces it with the server's copy. Once
        // seen is true, later touches do nothing.
        if (!order.seen) order = app.server.viewOrder(order.id);
    }

    /** The started order is driven on the on-the-way screen. */
    public void openOnTheWay(String orderId) {
        // Passes the order id on to the next screen, then closes this one.
        app.open((Activity) view, DriverOnTheWayActivity.class, orderId);
        view.finish();
    }

    private void showState() {
        // An accepted order shows passenger info, cancel and start; any other state shows reject
        // and accept.
        boolean accepted = order.state == OrderState.ACCEPTED;
        view.getRightButtonView().setVisible(!accepted);
        view.getAcceptButton().setVisible(!accepted);
        view.getPassengerInfoView().setVisible(accepted);
        view.getCancelButton().setVisible(accepted);
        view.getStartSlideButton().setVisible(accepted);
    }

    private void accept() {
        // After acceptance the order is fetched again so showState sees its new state.
        if (!call(() -> app.server.acceptOrder(order.id))) return;
        order = app.server.order(order.id);
        showState();
    }

    private void drop(String reason) {
        if (call(() -> app.server.cancelOrder(order.id, reason))) view.finish();
    }

    private void contact(String action, String scheme) {
        // The passenger's phone is appended to the scheme, opening the dialler or an SMS to that
        // number.
        view.startActivity(new Intent(action, Uri.parse(scheme + order.passenger.phone)));
    }

    /** A refused call shows why and closes the screen. */
    private boolean call(Runnable serverCall) {
        // The progress bar shows for the whole call; the finally block hides it on success, on
        // ServerException and on any other exception.
        view.getProgressBarView().setVisible(true);
        try {
            serverCall.run();
            return true;
        } catch (ServerException e) {
            // ORDER_TAKEN gets its own message; every other reason gets the generic error.
            view.showError(e.reason == ServerException.Reason.ORDER_TAKEN
                ? app.texts.anotherDriverGotOrder() : app.strings.somethingWentWrong());
            view.finish();
            return false;
        } finally {
            view.getProgressBarView().setVisible(false);
        }
    }
}
