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
 * Shows a scheduled order (opened for {@link DriverComponent#ORDER_ID}) and lets the driver accept,
 * reject, cancel or start it, or look later. The screen keeps the device awake, so it closes, as
 * "see later" does, after {@link #IDLE_MILLIS} without a touch.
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
        TimeZone zone = Orders.zone(order);
        TimeZone device = TimeZone.getDefault();
        long now = System.currentTimeMillis();

        view.getTitleView().setValue(texts.preOrderTitle());
        view.getProgressBarView().setVisible(false);
        view.getDateView().setValue(Orders.date(order.pickupTime, zone));
        view.getCostView().setValue(Orders.money(order.price));
        view.getCostTypeView().setValue(order.fixedPrice ? texts.fixedPrice() : texts.estimatedPrice());
        view.getChannelInfoView().setValue(order.channel);
        view.getLocalTimeHintView().setValue(texts.deviceTimezone(
            Orders.time(order.pickupTime, device) + " " + device.getID()));
        view.getLocalTimeHintView().setVisible(
            zone.getOffset(order.pickupTime) != device.getOffset(order.pickupTime));
        view.getTimeLineView().setTimes(Orders.time(now, zone), Orders.time(order.pickupTime, zone));
        view.getTimeLineView().setVisible(now < order.pickupTime);
        view.getPassengerNameView().setValue(order.passenger.name);
        view.getPassengerPhotoView().setAvatar(order.passenger.name, order.passenger.avatar);
        view.getMessageText().setValue(order.message);
        view.getMessageText().setVisible(order.message != null && !order.message.isEmpty());
        Orders.fillAddresses(view.getAddresses(), order);
        view.refreshAddresses();
        view.addMapConsumer(map -> Orders.drawStops(map, order));

        view.getRightButtonView().setValue(texts.reject());
        view.getRightButtonView().setOnClick(() -> drop(texts.rejected()));
        view.getAcceptButton().setValue(texts.accept());
        view.getAcceptButton().setOnClick(this::accept);
        view.getSeeLaterButton().setValue(texts.viewLater());
        view.getSeeLaterButton().setOnClick(view::finish);
        view.getCancelButton().setValue(texts.cancelOrder());
        view.getCancelButton().setOnClick(() -> drop(app.strings.driverAskedCancel()));
        view.getCallButton().setValue(app.strings.call());
        view.getCallButton().setOnClick(() -> contact(Intent.ACTION_DIAL, "tel:"));
        view.getMessageButton().setValue(app.strings.message());
        view.getMessageButton().setOnClick(() -> contact(Intent.ACTION_SENDTO, "smsto:"));
        view.getStartSlideButton().setValue(texts.swipeToStartTrip());
        view.getStartSlideButton().setOnClick(() -> {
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

    /** An offer shows accept and reject; an accepted order the passenger, cancel and the start slider. */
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

    /** Runs a server call with the progress bar on; a refusal shows why and closes the screen. */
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
            view.getProgressBarView().setVisible(false);
        }
    }
}
