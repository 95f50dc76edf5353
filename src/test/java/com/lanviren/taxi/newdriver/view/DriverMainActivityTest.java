/*
 * Drives DriverMainActivity under Robolectric against the in-memory dispatch server held by the
 * application's DriverComponent. The tests check that the main screen shows the server's data and
 * that each control either writes back to the server or opens the expected screen. Many tests
 * change fields on the server before calling start, which builds and sets up a fresh activity,
 * keeps its fragment's GoogleMap and idles the main looper. click also idles after each tap so
 * animations and posted work finish before assertions. The map's markers and circles lists are
 * read directly to count what is drawn.
 */
package com.lanviren.taxi.newdriver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.driver.text.DriverStrings;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.lanviren.taxi.newdriver.DriverComponent;
import com.lanviren.taxi.newdriver.server.InMemoryDispatchServer;
import com.lanviren.taxi.newdriver.server.OrderState;
import com.lanviren.taxi.newdriver.server.Registration;

import common.platform.taxi.domain.geo.MapPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import us.com.wabtransportusa.driver.R;

@RunWith(RobolectricTestRunner.class)
public class DriverMainActivityTest {
    /**
     * The cast requires the component's server to be the in-memory one, because the tests write
     * its driver fields, orders, registration and cooldown directly.
     */
    final InMemoryDispatchServer server =
            (InMemoryDispatchServer) DriverComponent.of(RuntimeEnvironment.getApplication()).server;
    DriverMainActivity a;
    GoogleMap map;

    void start() {
        a = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        // The map is taken right after setup, and later assertions count markers and circles on
        // this same object.
        map = a.mapFragment.map;
        idle(500);
    }

    static void idle(long millis) {
        // idleFor advances Robolectric's clock and runs every main-thread task due within that
        // window, including delayed ones such as countdown ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    View click(int id) {
        View v = a.findViewById(id);
        v.performClick();
        idle(500);
        return v;
    }

    static int res(Drawable d) {
        // The shadow records the resource id the drawable was inflated from, so an icon swap can
        // be checked by id instead of by pixels.
        return shadowOf(d).getCreatedFromResId();
    }

    int sosAbove() {
        // The ABOVE rule holds the id of the view the SOS button is laid out above, which tells
        // which panel it currently sits on.
        return ((RelativeLayout.LayoutParams) a.sosRoundView.getLayoutParams()).getRules()[RelativeLayout.ABOVE];
    }

    @Test
    public void job1_startShowsTheMainScreenFilledFromTheServer() {
        start();
        // The main screen starts with two markers; the layer test below adds to this base count.
        assertEquals(2, map.markers.size());
        // The three totals are joined with spaces, giving "4 t 0 min", "3" and "12,7 km" with a
        // comma decimal.
        assertEquals("4 t 0 min 3 12,7 km", text(R.id.main_total_duration) + " " + text(R.id.main_total_rides) + " "
                + text(R.id.main_total_distance));
        assertEquals("3 /4 nye", text(R.id.main_scheduled_new));
    }

    @Test
    public void job2_statusSwitchSetsTheServerStatusAndTheCardFollows() {
        start();
        click(R.id.main_status_switch_on);
        assertTrue(server.driver.online);
        View card = a.findViewById(R.id.main_status_container);
        // When the driver is online, the status card's background becomes the primary colour.
        assertEquals(a.getColor(R.color.primary_color), ((ColorDrawable) card.getBackground()).getColor());
        // Online, the SOS button sits above the radius button container; offline, it moves back
        // above the channels container.
        assertEquals(R.id.main_working_radius_button_container, sosAbove());
        click(R.id.main_status_switch_off);
        assertFalse(server.driver.online);
        assertEquals(R.id.main_channels_container, sosAbove());
    }

    @Test
    public void refusedStatusReturnsTheSwitchAndShowsTheReason() {
        // With credit at 50, the server refuses to go online; the second half sets credit to 500
        // but balance to -1 so that a different refusal applies.
        server.driver.credit = 50;
        start();
        Checkable status = (Checkable) click(R.id.main_status_switch);
        // A refusal must leave both the switch and the server's online flag off, and it shows the
        // reason as a toast.
        assertFalse(status.isChecked() || server.driver.online);
        assertEquals(new DriverStrings().notEnoughCreditToStart(), ShadowToast.getTextOfLatestToast());
        server.driver.credit = 500;
        server.driver.balance = -1;
        click(R.id.main_status_switch_on);
        assertFalse(status.isChecked() || server.driver.online);
        assertEquals(new DriverStrings().accountNegative(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job3_totalsPanelCollapsesAndExpandsOnTap() {
        start();
        // In the regex each "." matches any character, so the currency and thousands separators
        // may be a space, a dot or a non-breaking space, as in "kr 1.076,58".
        assertTrue(text(R.id.main_total_earned).matches("kr.1.076,58"));
        View panel = a.findViewById(R.id.main_total_info_container);
        int statusBottom = a.findViewById(R.id.main_status_container).getBottom();
        click(R.id.main_total_info_container);
        // The first tap slides the panel up behind the status card by 70% of its height; the
        // second tap puts it back at the card's bottom plus the margin. Both checks allow one
        // pixel of rounding.
        assertEquals(statusBottom - 0.7f * panel.getHeight(), panel.getY(), 1);
        click(R.id.main_total_info_container);
        assertEquals(statusBottom + a.marginView, panel.getY(), 1);
    }

    @Test
    public void job4_radiusButtonOpensControlsThatStepTheRadiusAndCircle() {
        start();
        click(R.id.main_status_switch_on);
        View controls = click(R.id.main_working_radius_button);
        // The clicked radius button ends with no vertical translation, since its Y equals its
        // layout top.
        assertEquals(controls.getTop(), controls.getY(), 1);
        click(R.id.main_working_radius_plus_button);
        assertEquals("12 km", text(R.id.main_working_radius_button_hint));
        assertEquals(12, server.driver.workingRadius);
        // The working circle's radius is in metres, so 12 km becomes 12000.
        assertEquals(12000, map.circles.get(0).getRadius(), 0);
    }

    @Test
    public void radiusStaysWithinTheServerBounds() {
        // The test starts near the upper bound. Two plus taps must stop at 30 and disable plus;
        // fifteen minus taps must leave the radius at the lower bound 2 and disable minus.
        server.driver.workingRadius = 28;
        start();
        click(R.id.main_working_radius_plus_button);
        View plus = click(R.id.main_working_radius_plus_button);
        assertEquals(30, server.driver.workingRadius);
        assertFalse(plus.isEnabled());
        for (int i = 0; i < 15; i++) {
            click(R.id.main_working_radius_minus_button);
        }
        assertEquals(2, server.driver.workingRadius);
        assertFalse(a.findViewById(R.id.main_working_radius_minus_button).isEnabled());
    }

    @Test
    public void job5_mapButtonsToggleTheirIconAndLayer() {
        start();
        ImageView heatmap = (ImageView) click(R.id.main_show_heatmap_button);
        ImageView drivers = (ImageView) click(R.id.main_show_drivers_button);
        click(R.id.main_traffic_button);
        assertEquals(R.drawable.ic_heatmap_on, res(heatmap.getDrawable()));
        // Heatmap and drivers add to the two base markers; because turning drivers off leaves 2 +
        // 3, the drivers layer adds 4 markers and the heatmap adds 3.
        assertEquals(2 + 3 + 4, map.markers.size());
        assertTrue(map.isTrafficEnabled());
        click(R.id.main_show_drivers_button);
        assertEquals(R.drawable.ic_cars_off, res(drivers.getDrawable()));
        assertEquals(2 + 3, map.markers.size());
    }

    @Test
    public void job6_channelsListAndPanelCollapsesOnTap() {
        start();
        // The count and the comma-joined channel names come from the server's channel list.
        assertEquals("2 Oslo Taxi, Flyplass", text(R.id.main_channels_count) + " " + text(R.id.main_channels_list));
        View panel = click(R.id.main_channels_container);
        // Collapsing moves the channels panel up to the scheduled container's top minus 20% of its
        // own height.
        assertEquals(a.findViewById(R.id.main_scheduled_container).getTop() - 0.2f * panel.getHeight(), panel.getY(), 1);
    }

    @Test
    public void job7_futureOrdersToggleSetsTheServerFlag() {
        start();
        View toggle = a.findViewById(R.id.main_get_future_orders_when_offline);
        // A green circle means future orders are taken while offline; a tap clears the server flag
        // and turns the circle gray.
        assertEquals(R.drawable.circle_green, res(toggle.getBackground()));
        click(R.id.main_get_future_orders_when_offline);
        assertFalse(server.driver.futureOrdersWhenOffline);
        assertEquals(R.drawable.circle_gray, res(toggle.getBackground()));
        click(R.id.main_scheduled_container);
        // Tapping the scheduled container opens the scheduled job screen for order o3.
        Intent scheduled = shadowOf(a).getNextStartedActivity();
        assertEquals(DriverScheduledJobActivity.class.getName(), scheduled.getComponent().getClassName());
        assertEquals("o3", scheduled.getStringExtra(DriverComponent.ORDER_ID));
    }

    @Test
    public void finishedRegistrationIsShownAtStart() {
        start();
        // With the default registration, start opens no other screen; after the state is set to
        // PENDING, a fresh start opens the registration-completed screen.
        assertNull(shadowOf(a).getNextStartedActivity());
        server.registration = Registration.PENDING;
        start();
        assertEquals(DriverRegistrationCompletedActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job8_backToTripShowsWhileAnOrderIsActive() {
        start();
        assertFalse(a.findViewById(R.id.main_back_to_trip_button).isShown());
        // The button's visibility is read when the activity starts, so the order state is changed
        // first and then a new activity is built.
        server.order("o3").state = OrderState.ON_THE_WAY;
        start();
        assertTrue(a.findViewById(R.id.main_back_to_trip_button).isShown());
        assertEquals("Tilbake til reise", text(R.id.main_back_to_trip_button));
        click(R.id.main_back_to_trip_button);
        assertEquals(DriverOnTheWayActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job9_cooldownShowsItsTitleAndCountsDown() {
        // A cooldown 90 seconds ahead shows as 1:30; after 60 seconds of looper time the countdown
        // reads 0:30.
        server.cooldownUntil = server.now() + 90_000;
        start();
        assertEquals("Pause etter avvist tur 1:30", text(R.id.cooldown_title) + " " + text(R.id.cooldown_time));
        idle(60_000);
        assertEquals("0:30", text(R.id.cooldown_time));
    }

    @Test
    public void job10_sosAlertsTheServerAndConfirms() {
        start();
        click(R.id.sos_round_view);
        // One tap records exactly one SOS alert on the server and shows a confirming toast.
        assertEquals(1, server.sosAlerts.size());
        assertEquals("Nødanrop", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job11_sideMenuOpensFromTheToolbarWithTheBadge() {
        start();
        // The side menu icon shows the badge "3".
        assertEquals("3", a.sideMenu.iconDrawable.text);
        ArrayList<View> found = new ArrayList<>();
        // The toolbar's navigation button has no id of its own here, so it is found by its content
        // description "Meny".
        a.findViewById(R.id.toolbar).findViewsWithText(found, "Meny", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        slide();
        assertTrue(a.sideMenu.isOpen());
        click(R.id.side_menu_recent_jobs);
        assertEquals(DriverRecentJobsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(R.id.side_menu_profile);
        assertEquals(DriverProfileActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.onBackPressed();
        slide();
        assertFalse(a.sideMenu.isOpen());
    }

    void slide() { // the drawer slides as it is drawn
        // Thirty frames 20 ms apart give the drawer 600 ms of animation time to finish opening or
        // closing.
        for (int i = 0; i < 30; i++) {
            a.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
            idle(20);
        }
    }

    @Test
    public void job12_mapShowsTheDriverAndCentresOnThem() {
        start();
        // The camera is moved away first, so the next check proves the location button moved it
        // back.
        a.mapFragment.moveCamera(0, 0);
        click(R.id.main_my_location);
        assertEquals(59.9139, map.getCameraPosition().target.latitude, 1e-6);
        a.mapFragment.moveCamera(0, 0);
        // The last marker's tag is its MapPoint; clicking it must centre the camera on that
        // point's longitude.
        Marker last = map.markers.get(map.markers.size() - 1);
        map.clickMarker(last);
        assertEquals(((MapPoint) last.getTag()).lng, map.getCameraPosition().target.longitude, 1e-6);
    }

    @Test
    public void job21_textsComeFromTheComponent() {
        // With no channels, the list shows the noChannelsAvailable text from the activity's own
        // screen context.
        server.driver.channels.clear();
        start();
        assertEquals(a.getScreenContext().texts.noChannelsAvailable(), text(R.id.main_channels_list));
    }
}
