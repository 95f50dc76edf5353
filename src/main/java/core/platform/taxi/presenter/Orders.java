/*
 * Helpers that presenters share to load an order and turn its fields into display text. They
 * format money, distance, minutes and dates in one fixed locale, copy stops into the screen's
 * address list, and draw stops on the map. load closes the screen when the server refuses the
 * order id from the intent. fillAddresses and drawStops read order.stops in order, so the list and
 * the map show the stops in the same sequence.
 */
package core.platform.taxi.presenter;

import static android.text.format.DateUtils.MINUTE_IN_MILLIS;

import app.driver.text.TextProvider;
import app.strings.nb.AppStrings;

import com.lanviren.taxi.newdriver.DriverComponent;
import com.lanviren.taxi.newdriver.server.Order;
import com.lanviren.taxi.newdriver.server.PaymentMethod;
import com.lanviren.taxi.newdriver.server.ServerException;
import com.lanviren.taxi.newdriver.server.Stop;

import common.platform.taxi.domain.geo.MapPoint;

import core.platform.taxi.map.listener.MapListener;
import core.platform.taxi.model.address.Address;
import core.platform.taxi.presenter.state.ViewState;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** How presenters show money and an order's times and stops. */
public final class Orders {
    /**
     * Norwegian Bokmål locale. All money, decimal separators and dates below follow it.
     */
    public static final Locale LOCALE = Locale.forLanguageTag("nb-NO");

    /** The order the screen's intent names; a screen opened for an unknown order closes. */
    static Order load(DriverComponent app, ViewState view) {
        // On ServerException the screen is finished and null is returned, so the presenter's order
        // field holds null from then on.
        try {
            return app.server.order(view.getIntent().getStringExtra(DriverComponent.ORDER_ID));
        } catch (ServerException e) {
            view.finish();
            return null;
        }
    }

    public static String money(double amount) {
        return NumberFormat.getCurrencyInstance(LOCALE).format(amount);
    }

    /** A distance in kilometres, to one decimal. */
    public static String distance(double km, AppStrings strings) {
        // In this locale the decimal separator is a comma: 12.345 km formats as "12,3" followed by
        // the kilometres unit.
        return String.format(LOCALE, "%.1f %s", km, strings.kilometersUnit());
    }

    /** A duration in whole minutes. */
    public static String minutes(long millis, AppStrings strings) {
        // Integer division drops the remainder: 150000 ms gives 2 minutes, not 2.5.
        return millis / MINUTE_IN_MILLIS + " " + strings.minutesUnit();
    }

    /** How a paid order's money was taken. */
    public static String paidBy(PaymentMethod method, TextProvider texts) {
        // Any method other than CASH or TERMINAL is shown as a card payment.
        switch (method) {
            case CASH: return texts.cashPaymentTaken();
            case TERMINAL: return texts.paidWithTerminal();
            default: return texts.cardPaymentTaken();
        }
    }

    /**
     * The date is shown in the order's own zone. TimeZone.getTimeZone falls back to GMT for an ID
     * it does not know.
     */
    static String date(long millis, String zone) {
        return format("dd.MM.yyyy HH:mm", millis, TimeZone.getTimeZone(zone));
    }

    public static String format(String pattern, long millis, TimeZone zone) {
        // A new formatter is made for each call, so no formatter state is shared between callers.
        SimpleDateFormat format = new SimpleDateFormat(pattern, LOCALE);
        format.setTimeZone(zone);
        return format.format(new Date(millis));
    }

    static void fillAddresses(List<Address> addresses, Order order) {
        // Clearing first means a repeated call replaces the list instead of appending duplicates.
        addresses.clear();
        for (Stop stop : order.stops) addresses.add(new Address(stop.line1, stop.line2));
    }

    /** Pickup, stops between and final drop-off in their styles, centred on the pickup. */
    static void drawStops(MapListener map, Order order) {
        List<MapPoint> points = new ArrayList<>();
        for (Stop stop : order.stops) {
            // The style is picked by position. With three stops: the first (no points yet) is
            // pickup; the second (size 1 ≠ 2) is middle; the third (size 2 == 2) is the final
            // drop-off. A single stop is only pickup.
            String style = points.isEmpty() ? "PICKUP_LOCATION"
                : points.size() == order.stops.size() - 1 ? "FINAL_DROPOFF_LOCATION" : "MIDDLE_DROPOFF_LOCATION";
            points.add(new MapPoint(stop.lat, stop.lng, style, stop.line1, 0));
        }
        map.showPoints("order", points);
        // The camera centres on the first stop, so an order with no stops throws here.
        map.moveCamera(order.stops.get(0).lat, order.stops.get(0).lng);
    }
}
