package com.lanviren.taxi.newdriver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.driver.text.DriverStrings;
import app.strings.nb.NorwegianStrings;

import com.google.android.gms.maps.GoogleMap;
import com.lanviren.taxi.newdriver.DriverComponent;
import com.lanviren.taxi.newdriver.server.InMemoryDispatchServer;
import com.lanviren.taxi.newdriver.server.OrderState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import us.com.wabtransportusa.driver.R;

@RunWith(RobolectricTestRunner.class)
public class DriverMainActivityTest {
    ActivityController<DriverMainActivity> controller;
    DriverMainActivity a;

    static InMemoryDispatchServer server() {
        return (InMemoryDispatchServer) DriverComponent.of(RuntimeEnvironment.getApplication()).server;
    }

    void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        controller = Robolectric.buildActivity(DriverMainActivity.class, launch).setup();
        a = controller.get();
        idle(500);
    }

    static void idle(long millis) {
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

    /** The drawer slides as it is drawn (computeScroll), which Robolectric does not do by itself. */
    void slide() {
        for (int i = 0; i < 30; i++) {
            a.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
            idle(20);
        }
    }

    GoogleMap map() {
        return a.mapFragment.map;
    }

    int statusColor() {
        return ((ColorDrawable) a.findViewById(R.id.main_status_container).getBackground()).getColor();
    }

    int sosAbove() {
        return ((RelativeLayout.LayoutParams) a.sosRoundView.getLayoutParams()).getRules()[RelativeLayout.ABOVE];
    }

    int resId(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void job1_launchShowsTheMainScreenFilledFromTheServer() {
        start();
        assertTrue(a.getSupportActionBar() != null && a.sideMenu != null);
        assertEquals(2, map().markers.size());
        assertEquals("4 t 0 min", text(R.id.main_total_duration));
        assertEquals("3", text(R.id.main_total_rides));
        assertEquals("12,7 km", text(R.id.main_total_distance));
        assertEquals("2", text(R.id.main_channels_count));
        assertEquals("3 /4 nye", text(R.id.main_scheduled_new));
    }

    @Test
    public void job2_statusSwitchSetsTheServerStatusAndTheCardFollows() {
        start();
        click(R.id.main_status_switch_on);
        assertTrue(server().driver.online);
        assertEquals(ContextCompat.getColor(a, R.color.primary_color), statusColor());
        assertEquals(R.id.main_working_radius_button_container, sosAbove());
        click(R.id.main_status_switch_off);
        assertFalse(server().driver.online);
        assertEquals(ContextCompat.getColor(a, R.color.black), statusColor());
        assertEquals(R.id.main_channels_container, sosAbove());
    }

    @Test
    public void refusedStatusReturnsTheSwitchAndShowsTheReason() {
        server().driver.credit = 50;
        start();
        SwitchCompat status = (SwitchCompat) click(R.id.main_status_switch);
        assertFalse(status.isChecked() || server().driver.online);
        assertEquals(a.getScreenContext().texts.notEnoughCreditToStart(), ShadowToast.getTextOfLatestToast());
        server().driver.credit = 500;
        server().driver.balance = -1;
        click(R.id.main_status_switch_on);
        assertFalse(status.isChecked() || server().driver.online);
        assertEquals(a.getScreenContext().texts.accountNegative(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job3_totalsPanelCollapsesAndExpandsOnTap() {
        start();
        assertEquals("kr 1 076,58", text(R.id.main_total_earned).replaceAll("[\\s\u00a0\u202f]", " "));
        View panel = a.findViewById(R.id.main_total_info_container);
        int statusBottom = a.findViewById(R.id.main_status_container).getBottom();
        assertEquals(statusBottom + a.marginView, panel.getY(), 1);
        click(R.id.main_total_info_container);
        assertEquals(statusBottom - 0.7f * panel.getHeight(), panel.getY(), 1);
        click(R.id.main_total_info_container);
        assertEquals(statusBottom + a.marginView, panel.getY(), 1);
    }

    @Test
    public void job4_radiusButtonOpensControlsThatStepTheRadiusAndCircle() {
        start();
        click(R.id.main_status_switch_on);
        assertEquals("10 km", text(R.id.main_working_radius_button_hint));
        View controls = click(R.id.main_working_radius_button);
        assertTrue(controls.isShown());
        assertEquals(controls.getTop(), controls.getY(), 1);
        click(R.id.main_working_radius_plus_button);
        assertEquals("12 km", text(R.id.main_working_radius_text_view));
        assertEquals("12 km", text(R.id.main_working_radius_button_hint));
        assertEquals(12, server().driver.workingRadius);
        assertEquals(12000, map().circles.get(0).getRadius(), 0);
        click(R.id.main_working_radius_minus_button);
        assertEquals(10, server().driver.workingRadius);
    }

    @Test
    public void radiusStaysWithinTheServerBounds() {
        server().driver.workingRadius = 28;
        start();
        for (int i = 0; i < 2; i++) {
            click(R.id.main_working_radius_plus_button);
        }
        assertEquals(30, server().driver.workingRadius);
        assertFalse(a.findViewById(R.id.main_working_radius_plus_button).isEnabled());
        for (int i = 0; i < 15; i++) {
            click(R.id.main_working_radius_minus_button);
        }
        assertEquals("2 km", text(R.id.main_working_radius_text_view));
        assertFalse(a.findViewById(R.id.main_working_radius_minus_button).isEnabled());
        assertTrue(a.findViewById(R.id.main_working_radius_plus_button).isEnabled());
    }

    @Test
    public void job5_mapButtonsToggleTheirIconAndLayer() {
        start();
        click(R.id.main_status_switch_on);
        ImageView heatmap = (ImageView) click(R.id.main_show_heatmap_button);
        assertEquals(R.drawable.ic_heatmap_on, resId(heatmap));
        assertEquals(2 + 3, map().markers.size());
        ImageView drivers = (ImageView) click(R.id.main_show_drivers_button);
        assertEquals(R.drawable.ic_cars_on, resId(drivers));
        assertEquals(2 + 3 + 4, map().markers.size());
        ImageView traffic = (ImageView) click(R.id.main_traffic_button);
        assertEquals(R.drawable.ic_traffic_on, resId(traffic));
        assertTrue(map().isTrafficEnabled());
        click(R.id.main_show_heatmap_button);
        click(R.id.main_show_drivers_button);
        click(R.id.main_traffic_button);
        assertEquals(R.drawable.ic_cars_off, resId(drivers));
        assertEquals(2, map().markers.size());
        assertFalse(map().isTrafficEnabled());
    }

    @Test
    public void job6_channelsListAndPanelCollapsesOnTap() {
        start();
        assertEquals("Oslo Taxi, Flyplass", text(R.id.main_channels_list));
        View panel = a.findViewById(R.id.main_channels_container);
        int scheduledTop = a.findViewById(R.id.main_scheduled_container).getTop();
        assertEquals(scheduledTop - 0.6f * panel.getHeight(), panel.getY(), 1);
        click(R.id.main_channels_container);
        assertEquals(scheduledTop - 0.2f * panel.getHeight(), panel.getY(), 1);
    }

    @Test
    public void job7_futureOrdersToggleSetsTheServerFlag() {
        start();
        View toggle = a.findViewById(R.id.main_get_future_orders_when_offline);
        assertEquals(R.drawable.circle_green, shadowOf(toggle.getBackground()).getCreatedFromResId());
        click(R.id.main_get_future_orders_when_offline);
        assertFalse(server().driver.futureOrdersWhenOffline);
        assertEquals(R.drawable.circle_gray, shadowOf(toggle.getBackground()).getCreatedFromResId());
    }

    @Test
    public void job8_backToTripShowsWhileAnOrderIsActive() {
        start();
        assertFalse(a.findViewById(R.id.main_back_to_trip_button).isShown());
        server().order("o3").state = OrderState.ON_THE_WAY;
        controller.pause().stop().start().resume();
        assertTrue(a.findViewById(R.id.main_back_to_trip_button).isShown());
        assertEquals("Tilbake til reise", text(R.id.main_back_to_trip_button));
    }

    @Test
    public void job9_cooldownShowsItsTitleAndCountsDown() {
        server().cooldownUntil = server().now() + 90_000;
        start();
        assertTrue(a.findViewById(R.id.main_cooldown_container).isShown());
        assertEquals("Pause etter avvist tur", text(R.id.cooldown_title));
        assertEquals("1:30", text(R.id.cooldown_time));
        idle(60_000);
        assertEquals("0:30", text(R.id.cooldown_time));
        idle(31_000);
        assertFalse(a.findViewById(R.id.main_cooldown_container).isShown());
    }

    @Test
    public void job10_sosAlertsTheServerAndConfirms() {
        start();
        click(R.id.sos_round_view);
        assertEquals(1, server().sosAlerts.size());
        assertEquals(a.getScreenContext().strings.emergencyCall(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job11_sideMenuOpensFromTheToolbarWithTheBadge() {
        start();
        assertEquals("3", a.sideMenu.iconDrawable.text);
        ArrayList<View> found = new ArrayList<>();
        a.<Toolbar>findViewById(R.id.toolbar).findViewsWithText(found, "Meny", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        ((ImageButton) found.get(0)).performClick();
        slide();
        assertTrue(a.sideMenu.isOpen());
        assertEquals("Ola Nordmann", text(R.id.side_menu_driver_name));
        a.onBackPressed();
        slide();
        assertFalse(a.sideMenu.isOpen());
    }

    @Test
    public void job12_mapShowsTheDriverAndCentresOnThem() {
        start();
        assertEquals(10_000, map().circles.get(0).getRadius(), 0);
        a.mapFragment.moveCamera(0, 0);
        click(R.id.main_my_location);
        assertEquals(59.9139, map().getCameraPosition().target.latitude, 1e-6);
    }

    @Test
    public void job21_textsComeFromTheComponent() {
        server().driver.channels.clear();
        start();
        assertTrue(a.getScreenContext().texts instanceof DriverStrings);
        assertTrue(a.getScreenContext().strings instanceof NorwegianStrings);
        assertEquals(a.getScreenContext().texts.noChannelsAvailable(), text(R.id.main_channels_list));
        assertEquals(a.getScreenContext().texts.newOrdersCount("3", "4"), text(R.id.main_scheduled_new));
    }
}
