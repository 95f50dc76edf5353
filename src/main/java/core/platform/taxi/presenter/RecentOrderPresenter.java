/*
 * Presenter for a past order. The constructor loads the order from the screen's intent. start
 * fetches the fare and writes the date, passenger, payment state, totals and optional extras into
 * the view. It then builds fee rows, keeping only positive amounts, fills the screen's address
 * list, and queues drawing the stops for when the view supplies a map.
 */
package core.platform.taxi.presenter;

import com.lanviren.taxi.newdriver.DriverComponent;
import com.lanviren.taxi.newdriver.server.Fare;
import com.lanviren.taxi.newdriver.server.Order;
import com.lanviren.taxi.newdriver.server.OrderState;
import com.lanviren.taxi.newdriver.server.PaymentState;

import core.platform.base.ui.model.list.item.ListItem;
import core.platform.data.Fee;
import core.platform.taxi.model.address.Address;
import core.platform.taxi.presenter.state.ViewModel;
import core.platform.taxi.ui.view.recent.RecentOrderView;

import java.util.ArrayList;
import java.util.List;

/** A finished order: what it cost, where it went. */
public class RecentOrderPresenter extends ViewModel {
    private final DriverComponent app;
    private final RecentOrderView view;
    private Order order;

    public RecentOrderPresenter(DriverComponent app, RecentOrderView view) {
        this.app = app;
        this.view = view;
        order = Orders.load(app, view);
    }

    @Override
    public void start() {
        // The fare is fetched from the server each time start runs.
        Fare fare = app.server.fare(order.id);
        boolean cancelled = order.state == OrderState.CANCELLED;
        String distance = Orders.distance(order.tripDistanceKm, app.strings);
        // Trip time from start to finish, in whole minutes, for example 1,530,000 ms gives 25.
        String duration = Orders.minutes(order.finishedAt - order.tripStartedAt, app.strings);

        view.getDateView().setValue(Orders.date(order.finishedAt, order.timeZone));
        view.getPassengerAvatar().setName(order.passenger.name);
        view.getPassengerNameView().setValue(order.passenger.name);
        // A cancelled order shows its cancel reason in place of the payment state.
        view.getPaymentStatusView().setValue(cancelled ? order.cancelReason : paymentStatus());
        view.getTotalCostView().setValue(Orders.money(fare.total));
        // The text is always set, but tips, extras and the cancellation fee show only when their
        // amount is above zero.
        show(view.getTipsView(), app.texts.tipsWithAmount(Orders.money(fare.tips)), fare.tips > 0);
        show(view.getExtrasView(), app.texts.extraWithAmount(Orders.money(fare.extra)), fare.extra > 0);
        show(view.getCancellationFeeView(), app.texts.cancelledCustomerCharged(Orders.money(order.cancellationFee)),
            order.cancellationFee > 0);
        view.getChannelNameView().setValue(order.channel);
        // Distance and duration are hidden for cancelled orders.
        show(view.getDistanceDurationView(), distance + ", " + duration, !cancelled);

        // Rows appear in this fixed order; addFee leaves out any part whose amount is zero or
        // below.
        List<ListItem<Address, Fee>> fees = new ArrayList<>();
        addFee(fees, app.texts.fixedTripPrice(), fare.fixedPrice);
        addFee(fees, app.strings.fee(), fare.flagDownFee);
        addFee(fees, distance, fare.distanceCost);
        addFee(fees, duration, fare.durationCost);
        addFee(fees, app.texts.orderFee(), fare.service);
        view.getFeesState().setItems(fees);
        Orders.fillAddresses(view.getAddresses(), order);
        // The stops are drawn once the view hands a map to this consumer.
        view.addMapConsumer(map -> Orders.drawStops(map, order));
    }

    private String paymentStatus() {
        // Only PaymentState.SUCCESS reports how the order was paid; any other state reads as not
        // yet paid.
        return order.paymentState == PaymentState.SUCCESS ? Orders.paidBy(order.paymentMethod, app.texts) : app.texts.notYetPaid();
    }

    private static void addFee(List<ListItem<Address, Fee>> fees, String name, double amount) {
        // For example, a flag-down fee of 0.0 produces no row, while 45.0 produces a row with the
        // amount formatted as money.
        if (amount > 0) fees.add(new ListItem<>(new Fee(name, Orders.money(amount))));
    }
}
