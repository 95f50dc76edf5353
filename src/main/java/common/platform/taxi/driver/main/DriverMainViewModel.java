/*
 * Holds what the main screen shows: load turns the server's driver, shift totals, orders and
 * positions into display strings and map points, and loadCooldown alone refreshes the countdown.
 * The expansion and map layer flags are the screen's own state; load never touches them, so they
 * survive every reload.
 */
package common.platform.taxi.driver.main;

import app.driver.text.TextProvider;
import app.strings.nb.AppStrings;

import com.lanviren.taxi.newdriver.server.DispatchServer;
import com.lanviren.taxi.newdriver.server.Driver;
import com.lanviren.taxi.newdriver.server.Position;
import com.lanviren.taxi.newdriver.server.ShiftTotals;

import common.platform.taxi.domain.geo.MapPoint;

import core.platform.taxi.presenter.Orders;

import java.util.ArrayList;
import java.util.List;

/** What the main screen shows: the server's data put into the app's texts and map points. */
public class DriverMainViewModel {
    public final TextProvider texts;
    public final AppStrings strings;

    public Driver driver;
    public boolean cooldown;
    public boolean activeOrder;
    public String duration;
    public String rides;
    public String distance;
    public String earned;
    public String radius;
    public String channelsList;
    public String scheduledNew;
    public String menuBadge;
    public String cooldownTime;
    /**
     * These lists are final and are cleared and refilled on each load, so anyone holding them sees
     * the new points.
     */
    public final List<MapPoint> myLocation = new ArrayList<>();
    public final List<MapPoint> otherDrivers = new ArrayList<>();
    public final List<MapPoint> demand = new ArrayList<>();

    /**
     * Totals and channels panels start expanded; the radius controls and every map layer start
     * off.
     */
    public boolean totalsExpanded = true;
    public boolean channelsExpanded = true;
    public boolean radiusControlsExpanded;
    public boolean heatmap;
    public boolean drivers;
    public boolean traffic;

    public DriverMainViewModel(TextProvider texts, AppStrings strings) {
        this.texts = texts;
        this.strings = strings;
    }

    public void load(DispatchServer server) {
        driver = server.driver();
        ShiftTotals totals = server.shiftTotals();
        // Shift duration in whole minutes, split into hours and minutes; e.g. 5,400,000 ms gives
        // 90 minutes and the text 1, hours unit, 30, minutes unit.
        long minutes = totals.durationMillis / 60000;
        duration = minutes / 60 + " " + strings.hoursUnit() + " " + minutes % 60 + " " + strings.minutesUnit();
        rides = String.valueOf(totals.rides);
        distance = Orders.distance(totals.distanceKm, strings);
        earned = Orders.money(totals.earned);
        radius = driver.workingRadius + " " + strings.kilometersUnit();
        channelsList = driver.channels.isEmpty() ? texts.noChannelsAvailable() : String.join(", ", driver.channels);
        int newOrders = server.newScheduledOrders();
        scheduledNew = texts.newOrdersCount(String.valueOf(newOrders), String.valueOf(server.scheduledOrders().size()));
        // Empty when there are no new scheduled orders.
        menuBadge = newOrders > 0 ? String.valueOf(newOrders) : "";
        activeOrder = server.activeOrder() != null;
        loadCooldown(server);

        Position p = driver.position;
        myLocation.clear();
        myLocation.add(new MapPoint(p.lat, p.lng, "MY_LOCATION", null, 0));
        // The second point at the driver's position carries the working radius in metres, e.g. 5
        // km gives 5000.0.
        myLocation.add(new MapPoint(p.lat, p.lng, "DRIVER_LOCATION_WORKING_RADIUS", null, driver.workingRadius * 1000.0));
        otherDrivers.clear();
        for (Position o : server.otherDrivers()) {
            otherDrivers.add(new MapPoint(o.lat, o.lng, o.busy ? "DRIVER_LOCATION_BUSY" : "DRIVER_LOCATION_ONLINE", null, 0));
        }
        demand.clear();
        for (Position d : server.demand()) {
            // Each demand point is a text marker labelled with its weight.
            demand.add(new MapPoint(d.lat, d.lng, "TEXT_MARKER", String.valueOf(d.weight), 0));
        }
    }

    public void loadCooldown(DispatchServer server) {
        // Rounds the remaining time up to whole seconds, so 1 ms counts as 1 s and only zero or
        // less ends the cooldown; 61,500 ms gives 62 s and the text 1:02.
        long seconds = (server.cooldownRemainingMillis() + 999) / 1000;
        cooldown = seconds > 0;
        cooldownTime = String.format(Orders.LOCALE, "%d:%02d", seconds / 60, seconds % 60);
    }
}
