/*
 * Loads the driver's order history from the server a page at a time and keeps each order as one
 * row tagged with its local day number, serving those rows to the screen's list as its adapter.
 * Attach sets the empty text and loads the first page, and the screen calls loadMore for later
 * ones. Each load toggles the progress, empty text and list, then asks the screen to refresh.
 * Binding a header turns the day number back into a date, and binding an item fills in the time,
 * status, stops, fare and trip figures for one order.
 */
package com.platform.taxi.driver.screen.recentjobs;

import static android.text.format.DateUtils.DAY_IN_MILLIS;

import android.app.Activity;

import com.lanviren.taxi.newdriver.DriverComponent;
import com.lanviren.taxi.newdriver.server.Order;
import com.lanviren.taxi.newdriver.server.OrderState;
import com.lanviren.taxi.newdriver.server.Stop;
import com.lanviren.taxi.newdriver.view.DriverRecentOrderActivity;
import com.platform.core.list.ListAdapter;
import com.platform.taxi.driver.screen.recentjobs.DriverRecentJobsView.Callback;
import com.platform.taxi.driver.screen.recentjobs.DriverRecentJobsView.HeaderView;
import com.platform.taxi.driver.screen.recentjobs.DriverRecentJobsView.ItemView;
import com.platform.taxi.presentation.state.ViewModel;

import core.platform.taxi.presenter.Orders;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;


/** The driver's finished orders under day headers, newest first, a page at a time. */
public class DriverRecentJobsPresenter implements ViewModel, Callback, ListAdapter<HeaderView, ItemView, Object> {
    /**
     * Page size; a page shorter than this marks the end of the history.
     */
    private static final int PAGE = 10;

    private final DriverComponent component;
    private final Activity activity;
    private final DriverRecentJobsView v;
    /**
     * One row per order, so its size doubles as the offset of the next page: after two full pages
     * the next request starts at 20.
     */
    private final List<Row<Object>> rows = new ArrayList<>();
    private boolean end;

    public DriverRecentJobsPresenter(DriverComponent component, Activity activity) {
        this.component = component;
        this.activity = activity;
        // The activity must also implement the view interface, or this cast throws
        // ClassCastException.
        v = (DriverRecentJobsView) activity;
    }

    @Override
    public void attach() {
        v.getNoOrdersTextWidget().setText(component.texts.noOrdersThisSlot());
        loadMore();
    }

    @Override
    public ListAdapter<HeaderView, ItemView, Object> getListAdapter() {
        return this;
    }

    /** The next page of the history; none after a short page. */
    @Override
    public void loadMore() {
        if (end) {
            return;
        }
        v.getProgressWidget().setVisible(true);
        List<Order> page = component.server.history(rows.size(), PAGE);
        for (Order order : page) {
            rows.add(new Row<>(day(order.finishedAt), order));
        }
        // A last page of exactly 10 orders leaves end false, so one more call that returns nothing
        // is needed to set it.
        end = page.size() < PAGE;
        v.getProgressWidget().setVisible(false);
        v.getNoOrdersTextWidget().setVisible(rows.isEmpty());
        v.getJobsListWidget().setVisible(!rows.isEmpty());
        v.refreshJobs();
    }

    private static long day(long time) {
        // Shifts the epoch time by the default zone's offset at that instant, then counts whole
        // days, giving a local-day index; e.g. with an offset of +3 h, an order at 22:00 UTC falls
        // at 01:00 local time and gets the next day's index.
        return (time + TimeZone.getDefault().getOffset(time)) / DAY_IN_MILLIS;
    }

    @Override
    public int size() {
        return rows.size();
    }

    @Override
    public Row<Object> get(int position) {
        return rows.get(position);
    }

    @Override
    public void bindHeader(long day, HeaderView header) {
        // The day index times a day is local midnight written as if it were UTC, so formatting in
        // UTC gives back the local date.
        String date = Orders.format("dd.MM.yyyy", day * DAY_IN_MILLIS, TimeZone.getTimeZone("UTC"));
        // Today is found by the same day() rule applied to the current time, so the header and the
        // rows agree on where days split.
        header.getHeaderWidget().setText(day == day(System.currentTimeMillis()) ? component.texts.todayWithDate(date) : date);
    }

    @Override
    public void bindItem(Row<?> row, ItemView item) {
        Order order = (Order) row.data;
        List<Stop> stops = order.stops;
        // Stops must be non-empty; with a single stop the drop-off is the pickup itself, but its
        // container is hidden below.
        Stop dropOff = stops.get(stops.size() - 1);
        item.getItemWidget().setClickListener(() -> openRecentOrder(order.id));
        item.getTimeWidget().setText(Orders.format("HH:mm", order.finishedAt, TimeZone.getDefault()));
        item.status().setText(order.state == OrderState.CANCELLED ? component.strings.interrupted() : component.texts.paid());
        item.getPickupLine1Widget().setText(stops.get(0).line1);
        item.getPickupLine2Widget().setText(stops.get(0).line2);
        item.getDropOffContainer().setVisible(stops.size() > 1);
        item.getDropOffLine1Widget().setText(dropOff.line1);
        item.getDropOffLine2Widget().setText(dropOff.line2);
        // The count is the number of stops after the pickup, and it shows only from two drop-offs
        // up, e.g. four stops show 3.
        item.getDropoffsCountWidget().setText(String.valueOf(stops.size() - 1));
        item.getDropoffsCountWidget().setVisible(stops.size() > 2);
        // Fetches the fare from the server each time a row is bound.
        item.getCostWidget().setText(Orders.money(component.server.fare(order.id).total));
        // Without a recorded trip start, the duration is taken as 0 ms.
        long tripMillis = order.tripStartedAt > 0 ? order.finishedAt - order.tripStartedAt : 0;
        item.getDistanceDurationWidget().setText(Orders.distance(order.tripDistanceKm, component.strings) + " · "
                + Orders.minutes(tripMillis, component.strings));
    }

    private void openRecentOrder(String orderId) {
        component.open(activity, DriverRecentOrderActivity.class, orderId);
    }
}
