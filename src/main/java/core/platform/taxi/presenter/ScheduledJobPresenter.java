package core.platform.taxi.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.driver.text.TextProvider;

import com.lanviren.taxi.newdriver.DriverComponent;
import com.lanviren.taxi.newdriver.server.Order;
import com.lanviren.taxi.newdriver.server.OrderState;
import com.lanviren.taxi.newdriver.server.ServerException;

import core.platform.taxi.presenter.state.ViewModel;
import core.platform.taxi.ui.view.scheduled.ScheduledJobView;

import java.util.TimeZone;

/**
 * A scheduled order: accept or reject an offer, cancel or start an accepted one, or see it later.
 * The screen keeps the device awake, so untouched for {@link #IDLE_MILLIS} it closes like see later.
 */
public class ScheduledJobPresenter extends ViewModel implements ScheduledJobView.Listener {
    public static final long IDLE_MILLIS = 60_000;

    private final DriverComponent app;
    private final ScheduledJobView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable close;
    private Order order;

    public ScheduledJobPresenter(DriverComponent app, ScheduledJobView view) {
        this.app = app;
        this.view = view;
        close = view::finish;
        try {
            order = app.server.viewOrder(view.getIntent().getStringExtra(DriverComponent.ORDER_ID));
        } catch (ServerException e) {
            order = null;
        }
    }

    @Override
    public boolean isValid() {
        return order != null;
    }

    @Override
    public void start() {
        TextProvider texts = app.texts;
        TimeZone zone = TimeZone.getTimeZone(order.timeZone);
        TimeZone device = TimeZone.getDefault();
        long now = System.currentTimeMillis();
        long pickup = order.pickupTime;

        view.getTitleView().setValue(texts.preOrderTitle());
        view.getDateView().setValue(Orders.date(pickup, order.timeZone));
        view.getCostView().setValue(Orders.money(order.price));
        view.getCostTypeView().setValue(order.fixedPrice ? texts.fixedPrice() : texts.estimatedPrice());
        view.getChannelInfoView().setValue(order.channel);
        String deviceTime = Orders.format("HH:mm", pickup, device) + " " + device.getID();
        boolean otherZone = zone.getOffset(pickup) != device.getOffset(pickup);
        show(view.getLocalTimeHintView(), texts.deviceTimezone(deviceTime), otherZone);
        view.getTimeLineView().setTimes(Orders.format("HH:mm", now, zone), Orders.format("HH:mm", pickup, zone));
        view.getTimeLineView().setVisible(now < pickup);
        view.getPassengerNameView().setValue(order.passenger.name);
        view.getPassengerPhotoView().setName(order.passenger.name);
        show(view.getMessageText(), order.message, order.message != null);
        Orders.fillAddresses(view.getAddresses(), order);
        view.refreshAddresses();
        view.addMapConsumer(map -> Orders.drawStops(map, order));

        bind(view.getRightButtonView(), texts.reject(), () -> drop(texts.rejected()));
        bind(view.getAcceptButton(), texts.accept(), this::accept);
        bind(view.getSeeLaterButton(), texts.viewLater(), view::finish);
        bind(view.getCancelButton(), texts.cancelOrder(), () -> drop(app.strings.driverAskedCancel()));
        bind(view.getCallButton(), app.strings.call(), () -> contact(Intent.ACTION_DIAL, "tel:"));
        bind(view.getMessageButton(), app.strings.message(), () -> contact(Intent.ACTION_SENDTO, "smsto:"));
        bind(view.getStartSlideButton(), texts.swipeToStartTrip(), () -> {
            if (call(() -> app.server.startOrder(order.id))) openOnTheWay(order.id);
        });
        showState();
        onUserTouch();
    }

    @Override
    public void stop() {
        handler.removeCallbacks(close);
    }

    @Override
    public void onUserTouch() {
        handler.removeCallbacks(close);
        handler.postDelayed(close, IDLE_MILLIS);
    }

    /** The started order is driven on the on-the-way screen. */
    public void openOnTheWay(String orderId) {
        view.finish();
    }

    private void showState() {
        boolean accepted = order.state == OrderState.ACCEPTED;
        view.getRightButtonView().setVisible(!accepted);
        view.getAcceptButton().setVisible(!accepted);
        view.getPassengerInfoView().setVisible(accepted);
        view.getCancelButton().setVisible(accepted);
        view.getStartSlideButton().setVisible(accepted);
    }

    private void accept() {
        if (!call(() -> app.server.acceptOrder(order.id))) return;
        order = app.server.order(order.id);
        showState();
    }

    private void drop(String reason) {
        if (call(() -> app.server.cancelOrder(order.id, reason))) view.finish();
    }

    private void contact(String action, String scheme) {
        view.startActivity(new Intent(action, Uri.parse(scheme + order.passenger.phone)));
    }

    /** A refused call shows why and closes the screen. */
    private boolean call(Runnable serverCall) {
        view.getProgressBarView().setVisible(true);
        try {
            serverCall.run();
            return true;
        } catch (ServerException e) {
            view.showError(e.reason == ServerException.Reason.ORDER_TAKEN
                ? app.texts.anotherDriverGotOrder() : app.strings.somethingWentWrong());
            view.finish();
            return false;
        } finally {
            }
    }
}
