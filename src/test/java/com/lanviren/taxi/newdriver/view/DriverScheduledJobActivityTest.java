package com.lanviren.taxi.newdriver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.lanviren.taxi.newdriver.DriverComponent;
import com.lanviren.taxi.newdriver.server.DispatchServer;
import com.lanviren.taxi.newdriver.server.OrderState;

import common.platform.taxi.domain.geo.MapPoint;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.TimeZone;

import us.com.wabtransportusa.driver.R;

@RunWith(RobolectricTestRunner.class)
public class DriverScheduledJobActivityTest {
    private final TimeZone deviceZone = TimeZone.getDefault();
    private final DriverComponent app = DriverComponent.of(RuntimeEnvironment.getApplication());
    private final DispatchServer server = app.server;
    private DriverScheduledJobActivity screen;

    @After
    public void restoreZone() {
        TimeZone.setDefault(deviceZone);
    }

    private void open(String orderId, String deviceZone) {
        TimeZone.setDefault(TimeZone.getTimeZone(deviceZone));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverScheduledJobActivity.class);
        screen = Robolectric.buildActivity(DriverScheduledJobActivity.class,
            intent.putExtra(DriverComponent.ORDER_ID, orderId)).setup().get();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void touch(int action, float x) {
        View slider = screen.findViewById(R.id.driver_scheduled_job_start_widget);
        slider.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 1, 0));
    }

    @Test
    public void offerShowsItsTermsAndAcceptingShowsThePassenger() {
        open("o1", "UTC");
        assertTrue(text(R.id.driver_scheduled_job_cost).contains("750"));
        assertEquals(app.texts.fixedPrice(), text(R.id.driver_scheduled_job_cost_type));
        assertEquals("Flyplass", text(R.id.driver_scheduled_job_channel_info));
        assertTrue(shown(R.id.driver_scheduled_job_local_time_hint));
        assertEquals(2, screen.addressesAdapter.getItemCount());
        assertEquals(2, screen.mapFragment.map.markers.size());
        assertFalse(shown(R.id.driver_offer_details_passenger_info_container));

        screen.findViewById(R.id.driver_scheduled_job_accept_button).performClick();
        assertEquals(OrderState.ACCEPTED, server.order("o1").state);
        assertTrue(shown(R.id.driver_offer_details_passenger_info_container));
        assertTrue(shown(R.id.driver_scheduled_job_start_widget));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(screen.isFinishing());
        assertEquals(OrderState.ACCEPTED, server.order("o1").state);
    }

    @Test
    public void acceptingAnOrderTakenByAnotherDriverIsRefusedWithTheReason() {
        open("o2", "UTC");
        screen.findViewById(R.id.driver_scheduled_job_accept_button).performClick();
        assertEquals(app.texts.anotherDriverGotOrder(), ShadowToast.getTextOfLatestToast());
        assertEquals(OrderState.OFFERED, server.order("o2").state);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void acceptedOrderCallsMessagesAndSlidesToStart() {
        open("o3", "UTC");
        screen.findViewById(R.id.driver_offer_details_call_button).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:+4790033344", dial.getAction() + " " + dial.getData());
        screen.findViewById(R.id.driver_offer_details_message_button).performClick();
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO + " smsto:+4790033344", sms.getAction() + " " + sms.getData());

        float end = screen.findViewById(R.id.driver_scheduled_job_start_widget).getWidth();
        touch(MotionEvent.ACTION_DOWN, 0);
        touch(MotionEvent.ACTION_MOVE, end);
        touch(MotionEvent.ACTION_UP, end);
        assertEquals(OrderState.ON_THE_WAY, server.order("o3").state);
        String styles = "";
        for (Marker marker : screen.mapFragment.map.markers) styles += ((MapPoint) marker.getTag()).style + " ";
        assertEquals("PICKUP_LOCATION MIDDLE_DROPOFF_LOCATION FINAL_DROPOFF_LOCATION ", styles);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cancelDropsTheAcceptedOrderWithAReasonAndASameOffsetZoneNeedsNoHint() {
        open("o4", "Europe/Oslo");
        assertFalse(shown(R.id.driver_scheduled_job_local_time_hint));
        screen.findViewById(R.id.driver_offer_details_cancel_button).performClick();
        assertEquals(OrderState.CANCELLED, server.order("o4").state);
        assertEquals(app.strings.driverAskedCancel(), server.order("o4").cancelReason);
        assertTrue(screen.isFinishing());
    }
}
