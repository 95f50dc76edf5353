package core.platform.taxi.presenter;

import com.lanviren.taxi.newdriver.server.Order;
import com.lanviren.taxi.newdriver.server.Stop;

import core.platform.taxi.map.listener.MapListener;
import core.platform.taxi.model.address.Address;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** How the presenters show an order's money, times, addresses and stops. */
final class Orders {
    static final Locale LOCALE = Locale.forLanguageTag("nb-NO");

    static String money(double amount) {
        return NumberFormat.getCurrencyInstance(LOCALE).format(amount);
    }

    static String date(long millis, String zone) {
        return format("dd.MM.yyyy HH:mm", millis, TimeZone.getTimeZone(zone));
    }

    static String format(String pattern, long millis, TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, LOCALE);
        format.setTimeZone(zone);
        return format.format(new Date(millis));
    }

    static void fillAddresses(List<Address> addresses, Order order) {
        addresses.clear();
        for (Stop stop : order.stops) addresses.add(new Address(stop.line1, stop.line2, stop.lat, stop.lng));
    }

    /** The pickup, the stops between and the final drop-off, each in its own point style. */
    static void drawStops(MapListener map, Order order) {
        for (int i = 0; i < order.stops.size(); i++) {
            Stop stop = order.stops.get(i);
            String style = i == 0 ? "PICKUP_LOCATION"
                : i == order.stops.size() - 1 ? "FINAL_DROPOFF_LOCATION" : "MIDDLE_DROPOFF_LOCATION";
            map.addPoint(order.id + "/" + i, stop.lat, stop.lng, style);
        }
    }
}
