package com.platform.taxi.driver.screen.recentjobs;

import android.app.Activity;

import com.lanviren.taxi.newdriver.DriverComponent;
import com.lanviren.taxi.newdriver.server.Order;
import com.lanviren.taxi.newdriver.server.OrderState;
import com.lanviren.taxi.newdriver.server.Stop;
import com.platform.core.list.ListAdapter;
import com.platform.taxi.driver.screen.recentjobs.DriverRecentJobsView.HeaderView;
import com.platform.taxi.driver.screen.recentjobs.DriverRecentJobsView.ItemView;
import com.platform.taxi.presentation.state.ViewModel;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import us.com.wabtransportusa.driver.R;

/** The driver's finished orders under day headers, newest first, a page at a time. */
public class DriverRecentJobsPresenter implements ViewModel, DriverRecentJobsView.Callback,
        ListAdapter<HeaderView, ItemView, Object> {
    private static final int PAGE = 20;
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final DriverComponent component;
    private final Activity activity;
    private final DriverRecentJobsView view;
    private final List<Row<Object>> rows = new ArrayList<>();
    private boolean end;

    public DriverRecentJobsPresenter(DriverComponent component, Activity activity) {
        this.component = component;
        this.activity = activity;
        this.view = (DriverRecentJobsView) activity;
    }

    @Override
    public void attach() {
        view.getNoOrdersTextWidget().setText(component.texts.noOrdersThisSlot());
        loadMore();
    }

    @Override
    public ListAdapter<HeaderView, ItemView, Object> getListAdapter() {
        return this;
    }

    /** The next page of the history; none once a page came back short. */
    @Override
    public void loadMore() {
        if (end) {
            return;
        }
        view.getProgressWidget().setVisible(true);
        List<Order> page = component.server.history(rows.size(), PAGE);
        for (Order order : page) {
            long time = time(order);
            rows.add(new Row<>((time + TimeZone.getDefault().getOffset(time)) / DAY, order));
        }
        end = page.size() < PAGE;
        view.getProgressWidget().setVisible(false);
        view.getNoOrdersTextWidget().setVisible(rows.isEmpty());
        view.getJobsListWidget().setVisible(!rows.isEmpty());
        view.refreshJobs();
    }

    private static long time(Order order) {
        return order.finishedAt > 0 ? order.finishedAt : order.pickupTime;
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
        long today = (System.currentTimeMillis() + TimeZone.getDefault().getOffset(System.currentTimeMillis())) / DAY;
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = format.format(new Date(day * DAY));
        header.getHeaderWidget().setText(day == today ? component.texts.todayWithDate(date) : date);
    }

    @Override
    public void bindItem(Row<?> row, ItemView item) {
        Order order = (Order) row.data;
        List<Stop> stops = order.stops;
        Stop pickup = stops.get(0);
        Stop dropOff = stops.get(stops.size() - 1);
        boolean cancelled = order.state == OrderState.CANCELLED;
        item.getItemWidget().setClickListener(() -> openRecentOrder(order.id));
        item.getTimeWidget().setText(DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(time(order))));
        item.status().setText(cancelled ? component.strings.interrupted() : component.texts.paid());
        item.getPickupLine1Widget().setText(pickup.line1);
        item.getPickupLine2Widget().setText(pickup.line2);
        item.getDropOffContainer().setVisible(stops.size() > 1);
        item.getDropOffLine1Widget().setText(dropOff.line1);
        item.getDropOffLine2Widget().setText(dropOff.line2);
        item.getDropoffsCountWidget().setText(String.valueOf(stops.size() - 1));
        item.getDropoffsCountWidget().setVisible(stops.size() > 2);
        double cost = cancelled ? order.cancellationFee : component.server.fare(order.id).total;
        item.getCostWidget().setText(activity.getString(R.string.payment_money, cost));
        long minutes = order.tripStartedAt > 0 ? (order.finishedAt - order.tripStartedAt) / 60000 : 0;
        item.getDistanceDurationWidget().setText(String.format("%.1f %s · %d %s", order.tripDistanceKm,
                component.strings.kilometersUnit(), minutes, component.strings.minutesUnit()));
    }

    /** The lead points this at the recent order screen. */
    private void openRecentOrder(String orderId) {
        activity.finish();
    }
}
