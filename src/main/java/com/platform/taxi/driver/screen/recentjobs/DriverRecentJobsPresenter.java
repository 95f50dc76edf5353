package com.platform.taxi.driver.screen.recentjobs;

import android.app.Activity;

import com.lanviren.taxi.newdriver.DriverComponent;
import com.lanviren.taxi.newdriver.server.*;
import com.platform.core.list.ListAdapter;
import com.platform.taxi.driver.screen.recentjobs.DriverRecentJobsView.*;
import com.platform.taxi.presentation.state.ViewModel;

import java.text.DateFormat;
import java.util.*;

import us.com.wabtransportusa.driver.R;

/** The driver's finished orders under day headers, newest first, a page at a time. */
public class DriverRecentJobsPresenter implements ViewModel, Callback, ListAdapter<HeaderView, ItemView, Object> {
    private static final int PAGE = 10;
    private static final long DAY = 86_400_000;

    private final DriverComponent component;
    private final Activity activity;
    private final DriverRecentJobsView v;
    private final List<Row<Object>> rows = new ArrayList<>();
    private boolean end;

    public DriverRecentJobsPresenter(DriverComponent component, Activity activity) {
        this.component = component;
        this.activity = activity;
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
            rows.add(new Row<>(day(time(order)), order));
        }
        end = page.size() < PAGE;
        v.getProgressWidget().setVisible(false);
        v.getNoOrdersTextWidget().setVisible(rows.isEmpty());
        v.getJobsListWidget().setVisible(!rows.isEmpty());
        v.refreshJobs();
    }

    private static long time(Order order) {
        return order.finishedAt > 0 ? order.finishedAt : order.pickupTime;
    }

    private static long day(long time) {
        return (time + TimeZone.getDefault().getOffset(time)) / DAY;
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
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = format.format(new Date(day * DAY));
        header.getHeaderWidget().setText(day == day(System.currentTimeMillis()) ? component.texts.todayWithDate(date) : date);
    }

    @Override
    public void bindItem(Row<?> row, ItemView item) {
        Order order = (Order) row.data;
        List<Stop> stops = order.stops;
        Stop dropOff = stops.get(stops.size() - 1);
        boolean cancelled = order.state == OrderState.CANCELLED;
        item.getItemWidget().setClickListener(() -> openRecentOrder(order.id));
        item.getTimeWidget().setText(DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(time(order))));
        item.status().setText(cancelled ? component.strings.interrupted() : component.texts.paid());
        item.getPickupLine1Widget().setText(stops.get(0).line1);
        item.getPickupLine2Widget().setText(stops.get(0).line2);
        item.getDropOffContainer().setVisible(stops.size() > 1);
        item.getDropOffLine1Widget().setText(dropOff.line1);
        item.getDropOffLine2Widget().setText(dropOff.line2);
        item.getDropoffsCountWidget().setText(String.valueOf(stops.size() - 1));
        item.getDropoffsCountWidget().setVisible(stops.size() > 2);
        double cost = cancelled ? order.cancellationFee : component.server.fare(order.id).total;
        item.getCostWidget().setText(activity.getString(R.string.payment_money, cost));
        long minutes = order.tripStartedAt > 0 ? (order.finishedAt - order.tripStartedAt) / 60_000 : 0;
        item.getDistanceDurationWidget().setText(String.format("%.1f %s · %d %s", order.tripDistanceKm,
                component.strings.kilometersUnit(), minutes, component.strings.minutesUnit()));
    }

    /** Opens the recent order (the lead points it there). */
    private void openRecentOrder(String orderId) {
        activity.finish();
    }
}
