/*
 * Draws the driver's position and an order's stops on the screen's map, each in its own named
 * layer ("driver", "order"), so redrawing one leaves the other. Both are handed to the screen as
 * map consumers rather than drawn directly.
 */
package com.app.taxi.android.view;

import android.app.Activity;

import com.app.core.ui.map.MapPresenter;
import com.app.taxi.driver.screen.view.OnTheWayScreen;
import com.lanviren.taxi.newdriver.DriverComponent;
import com.lanviren.taxi.newdriver.server.Order;
import com.lanviren.taxi.newdriver.server.Position;
import com.lanviren.taxi.newdriver.server.Stop;

import common.platform.taxi.domain.geo.MapPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Draws the driver and the order's stops on the screen's map. */
public class DefaultMapPresenter implements MapPresenter {
    private final OnTheWayScreen screen;
    private final DriverComponent component;

    public DefaultMapPresenter(Activity activity, OnTheWayScreen screen, DriverComponent component) {
        this.screen = screen;
        this.component = component;
    }

    @Override
    public void start() {
        // Read once at start; later moves of the driver are not drawn here.
        Position me = component.server.driver().position;
        screen.addMapReadyConsumer(map -> map.showPoints("driver", Collections.singletonList(new MapPoint(me.lat, me.lng, "MY_LOCATION", null, 0))));
    }

    @Override
    public void stop() {
    }

    @Override
    public void showOrder(Order order) {
        List<MapPoint> points = new ArrayList<>();
        int last = order.stops.size() - 1;
        for (int i = 0; i <= last; i++) {
            Stop stop = order.stops.get(i);
            // With one stop, index 0 is both first and last and gets PICKUP, because that test
            // comes first.
            String style = i == 0 ? "PICKUP" : i == last ? "FINAL_DROPOFF" : "MIDDLE_DROPOFF";
            // E.g. three stops, nextStop 1: PICKUP_LOCATION, MIDDLE_DROPOFF_CURRENT_LOCATION,
            // FINAL_DROPOFF_LOCATION.
            points.add(new MapPoint(stop.lat, stop.lng, style + (i == order.nextStop ? "_CURRENT_LOCATION" : "_LOCATION"), null, 0));
        }
        screen.addMapReadyConsumer(map -> map.showPoints("order", points));
    }
}
