/*
 * Hosts a bare DriverMapFragment in a plain FragmentActivity and tests it without the main screen.
 * One test checks how createPointStyle turns a style name, plus an optional previous style, into a
 * marker or circle style. The other checks how showPoints layers, the point listener and the
 * my-location button act on the fragment's GoogleMap, whose markers and circles lists are read
 * directly.
 */
package com.lanviren.taxi.newdriver.view;

import static org.junit.Assert.*;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;

import common.framework.client.app.map.style.CircleStyle;
import common.framework.client.app.map.style.PointStyle;
import common.platform.taxi.domain.geo.MapPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DriverMapFragmentTest {
    private FragmentActivity activity;
    private DriverMapFragment fragment;

    @Before
    public void hostFragment() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new DriverMapFragment();
        // commitNow attaches the fragment synchronously, so its map exists before any test runs.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Test
    public void stylesComeOutAsNamedAndUnknownNamesThrow() {
        // An unknown style name throws instead of falling back to a default.
        assertThrows(IllegalArgumentException.class, () -> fragment.createPointStyle("BOAT", null));

        CircleStyle radius = (CircleStyle) fragment.createPointStyle("DRIVER_LOCATION_WORKING_RADIUS", null);
        assertEquals(0xFFFB8C00, radius.strokeColor);
        assertEquals(0x1AFB8C00, radius.fillColor);
        // Passing the previous style for the same name returns that same object.
        assertSame(radius, fragment.createPointStyle("DRIVER_LOCATION_WORKING_RADIUS", radius));

        PointStyle old = new PointStyle(null);
        old.text = "12 min";
        PointStyle text = fragment.createPointStyle("TEXT_MARKER", old);
        assertSame(old, text);
        // A reused TEXT_MARKER keeps its "12 min" text, so its pin bitmap is wider than the pin of
        // a style with no text.
        assertTrue(text.pinImage.bitmap.getWidth() > fragment.createPointStyle("TEXT_MARKER", null).pinImage.bitmap.getWidth());

        PointStyle pickup = fragment.createPointStyle("PICKUP_LOCATION", null);
        // The pickup pin image is shared whatever previous style is passed, and it is a different
        // image from the current-location pin.
        assertSame(pickup.pinImage, fragment.createPointStyle("PICKUP_LOCATION", radius).pinImage);
        assertNotSame(pickup.pinImage, fragment.createPointStyle("PICKUP_CURRENT_LOCATION", null).pinImage);
        // ColoredPinStyle instances that differ only in their second argument are not equal.
        assertNotEquals(fragment.new ColoredPinStyle(1, 2), fragment.new ColoredPinStyle(1, 3));
    }

    @Test
    public void layersReplaceTheirPointsAndMyLocationCentresOnTheDriver() {
        GoogleMap map = fragment.map;
        List<MapPoint> clicked = new ArrayList<>();
        fragment.setPointListener(clicked::add);
        // Both calls set the "driver" layer. The single circle with radius 4000 shows that the
        // second list replaced the first rather than adding to it.
        fragment.whenMapReady(m -> m.showPoints("driver", Arrays.asList(
                new MapPoint(59.91, 10.75, "MY_LOCATION", null, 0),
                new MapPoint(59.91, 10.75, "DRIVER_LOCATION_WORKING_RADIUS", null, 3000))));
        MapPoint here = new MapPoint(59.95, 10.70, "MY_LOCATION", null, 0);
        fragment.runWhenMapReady(m -> m.showPoints("driver", Arrays.asList(here,
                new MapPoint(59.95, 10.70, "DRIVER_LOCATION_WORKING_RADIUS", null, 4000))));
        fragment.showPoints("order", Arrays.asList(new MapPoint(59.0, 10.0, "PICKUP_LOCATION", null, 0)));

        assertEquals(3, map.markers.size());
        Circle circle = map.circles.get(0);
        assertEquals(1, map.circles.size());
        assertEquals(4000, circle.getRadius(), 0);
        assertEquals(0xFFFB8C00, circle.getStrokeColor());

        // The first marker is the driver's MY_LOCATION point, and the listener receives that exact
        // MapPoint object.
        map.clickMarker(map.markers.get(0));
        assertSame(here, clicked.get(0));

        // After the camera is reset, the button must centre on 59.95, 10.70, which is the latest
        // driver location.
        fragment.moveCamera(0, 0);
        ImageView button = new ImageView(activity);
        fragment.setMyLocationButton(button);
        button.performClick();
        assertEquals(59.95, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(10.70, map.getCameraPosition().target.longitude, 1e-9);
    }
}
