/*
 * Views a past-order screen gives RecentOrderPresenter: text fields, the passenger avatar, the fee
 * list and a way to get the map.
 */
package core.platform.taxi.ui.view.recent;

import core.platform.base.ui.model.list.item.ListItem;
import core.platform.base.ui.view.ViewAvatar;
import core.platform.base.ui.view.ViewList;
import core.platform.base.ui.view.ViewText;
import core.platform.data.Fee;
import core.platform.taxi.map.listener.MapListener;
import core.platform.taxi.model.address.Address;
import core.platform.taxi.presenter.state.ViewState;

import java.util.function.Consumer;

/** One past order. */
public interface RecentOrderView extends ViewState {
    ViewText getDateView();

    ViewAvatar getPassengerAvatar();

    ViewText getPassengerNameView();

    ViewText getPaymentStatusView();

    ViewText getTotalCostView();

    ViewText getTipsView();

    ViewText getExtrasView();

    ViewText getCancellationFeeView();

    ViewText getChannelNameView();

    ViewText getDistanceDurationView();

    /**
     * Rows carry Fee items; the Address header type goes unused here.
     */
    ViewList<ListItem<Address, Fee>> getFeesState();

    /**
     * The consumer runs with the screen's map, which is when the stops are drawn.
     */
    void addMapConsumer(Consumer<MapListener> consumer);
}
