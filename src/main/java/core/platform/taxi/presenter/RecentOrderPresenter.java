package core.platform.taxi.presenter;

import app.driver.text.TextProvider;

import com.lanviren.taxi.newdriver.DriverComponent;
import com.lanviren.taxi.newdriver.server.Fare;
import com.lanviren.taxi.newdriver.server.Order;
import com.lanviren.taxi.newdriver.server.OrderState;
import com.lanviren.taxi.newdriver.server.PaymentState;
import com.lanviren.taxi.newdriver.server.ServerException;

import core.platform.base.ui.model.list.item.ListItem;
import core.platform.data.Fee;
import core.platform.taxi.model.address.Address;
import core.platform.taxi.presenter.state.ViewModel;
import core.platform.taxi.ui.view.recent.RecentOrderView;

import java.util.ArrayList;
import java.util.List;

/** Shows one past order (opened for {@link DriverComponent#ORDER_ID}): what it cost, where it went. */
public class RecentOrderPresenter extends ViewModel {
    private final DriverComponent app;
    private final RecentOrderView view;
    private Order order;
    private Fare fare;

    public RecentOrderPresenter(DriverComponent app, RecentOrderView view) {
        this.app = app;
        this.view = view;
        try {
            order = app.server.order(view.getIntent().getStringExtra(DriverComponent.ORDER_ID));
            fare = app.server.fare(order.id);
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
        long end = order.finishedAt > 0 ? order.finishedAt : order.pickupTime;

        view.getDateView().setValue(Orders.date(end, Orders.zone(order)));
        view.getPassengerAvatar().setAvatar(order.passenger.name, order.passenger.avatar);
        view.getPassengerNameView().setValue(order.passenger.name);
        view.getPaymentStatusView().setValue(paymentStatus());
        view.getTotalCostView().setValue(Orders.money(fare.total));
        view.getTipsView().setValue(texts.tipsWithAmount(Orders.money(fare.tips)));
        view.getTipsView().setVisible(fare.tips > 0);
        view.getExtrasView().setValue(texts.extraWithAmount(Orders.money(fare.extra)));
        view.getExtrasView().setVisible(fare.extra > 0);
        view.getCancellationFeeView().setValue(texts.cancelledCustomerCharged(Orders.money(order.cancellationFee)));
        view.getCancellationFeeView().setVisible(order.cancellationFee > 0);
        view.getChannelNameView().setValue(order.channel);
        view.getDistanceDurationView().setValue(distance() + ", " + duration());
        view.getDistanceDurationView().setVisible(order.tripStartedAt > 0);
        view.getFeesState().setItems(fees());
        Orders.fillAddresses(view.getAddresses(), order);
        view.addMapConsumer(map -> Orders.drawStops(map, order));
    }

    private String paymentStatus() {
        if (order.state == OrderState.CANCELLED) return order.cancelReason;
        if (order.paymentState == PaymentState.PENDING) return app.texts.awaitingPayment();
        if (order.paymentState != PaymentState.SUCCESS) return app.texts.notYetPaid();
        switch (order.paymentMethod) {
            case CASH: return app.texts.cashPaymentTaken();
            case TERMINAL: return app.texts.paidWithTerminal();
            default: return app.texts.cardPaymentTaken();
        }
    }

    /** A fixed price is one part; a taximeter price is its flag-down fee, distance, time and service. */
    private List<ListItem<Address, Fee>> fees() {
        List<ListItem<Address, Fee>> fees = new ArrayList<>();
        if (fare.fixedPrice > 0) {
            fees.add(fee(app.texts.fixedTripPrice(), fare.fixedPrice));
            return fees;
        }
        fees.add(fee(app.strings.fee(), fare.flagDownFee));
        fees.add(fee(distance(), fare.distanceCost));
        fees.add(fee(duration(), fare.durationCost));
        fees.add(fee(app.texts.orderFee(), fare.service));
        return fees;
    }

    private String distance() {
        return String.format(Orders.LOCALE, "%.1f %s", order.tripDistanceKm, app.strings.kilometersUnit());
    }

    private String duration() {
        long minutes = order.tripStartedAt > 0 ? (order.finishedAt - order.tripStartedAt) / 60_000 : 0;
        return minutes + " " + app.strings.minutesUnit();
    }

    private static ListItem<Address, Fee> fee(String name, double amount) {
        return new ListItem<>(new Fee(name, Orders.money(amount)));
    }
}
