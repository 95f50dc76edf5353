/*
 * Robolectric tests that open the scheduled-job, recent-order and registration-completed screens
 * and check their views, the intents they start and the order or registration state left in the
 * in-memory dispatch server. Each test opens a screen through open, which first sets the default
 * time zone. The helper methods then act on whichever screen was opened last. The zone captured
 * when the test object is built is put back after every test.
 */
package com.lanviren.taxi.newdriver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.Marker;
import com.lanviren.taxi.newdriver.DriverComponent;
import com.lanviren.taxi.newdriver.server.InMemoryDispatchServer;
import com.lanviren.taxi.newdriver.server.Registration;

import common.platform.taxi.domain.geo.MapPoint;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

import us.com.wabtransportusa.driver.R;

@RunWith(RobolectricTestRunner.class)
public class ScheduledRecentRegistrationTest {
    private final DriverComponent app = DriverComponent.of(RuntimeEnvironment.getApplication());
    /**
     * Cast to the in-memory server so tests can read order state and set the registration field
     * directly.
     */
    private final InMemoryDispatchServer server = (InMemoryDispatchServer) app.server;
    /**
     * Read before any open call changes the default zone, so restoreZone can put the zone back and
     * one test's zone does not carry over to later tests.
     */
    private final TimeZone before = TimeZone.getDefault();
    private Activity screen;

    @After
    public void restoreZone() {
        TimeZone.setDefault(before);
    }

    /**
     * The zone is set before the activity is built, so anything the screen computes while setup()
     * runs it through create, start and resume already uses that zone. orderId may be null, as in
     * the registration tests.
     */
    private <T extends Activity> T open(Class<T> type, String orderId, String zone) {
        TimeZone.setDefault(TimeZone.getTimeZone(zone));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Kept in screen so that text, shown, click and started act on this activity; opening
        // another screen replaces it.
        screen = Robolectric.buildActivity(type, intent.putExtra(DriverComponent.ORDER_ID, orderId)).setup().get();
        return type.cast(screen);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
    }

    private String started() {
        // Takes the oldest started intent still queued, so calls read intents in the order they
        // were started; if nothing is queued, sent is null and the test fails here.
        Intent sent = shadowOf(screen).getNextStartedActivity();
        // Gives, for example, "android.intent.action.DIAL tel:+4790033344".
        return sent.getAction() + " " + sent.getData();
    }

    @Test
    public void offerShowsTermsAndAcceptingShowsPassenger() {
        DriverScheduledJobActivity job = open(DriverScheduledJobActivity.class, "o1", "UTC");
        assertTrue(text(R.id.driver_scheduled_job_cost).contains("750"));
        assertEquals(app.texts.fixedPrice(), text(R.id.driver_scheduled_job_cost_type));
        assertTrue(shown(R.id.driver_scheduled_job_local_time_hint));
        assertFalse(shown(R.id.driver_offer_details_passenger_info_container));
        // Opening the screen alone does not mark the order as seen; the touch below does.
        assertFalse(server.order("o1").seen);

        // A single ACTION_DOWN at (5, 5) on the whole activity is enough to set the seen flag.
        job.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(server.order("o1").seen);
        click(R.id.driver_scheduled_job_accept_button);
        // Checked straight after the click with no looper idle, so the accept must finish
        // synchronously.
        assertFalse(shown(R.id.toolbarProgressBar));
        assertTrue(shown(R.id.driver_offer_details_passenger_info_container));
        assertTrue(shown(R.id.driver_scheduled_job_start_widget));
        // Seeing the job later closes the screen but leaves the order ACCEPTED.
        click(R.id.driver_scheduled_job_see_later_button);
        assertTrue(job.isFinishing());
        assertEquals("ACCEPTED", server.order("o1").state.name());
    }

    @Test
    public void theBackArrowClosesTheScheduledJob() {
        DriverScheduledJobActivity job = open(DriverScheduledJobActivity.class, "o1", "UTC");
        shadowOf(job).clickMenuItem(android.R.id.home);
        assertTrue(job.isFinishing());
    }

    @Test
    public void acceptingAnOrderTakenByAnotherDriverIsRefusedWithTheReason() {
        open(DriverScheduledJobActivity.class, "o2", "UTC");
        click(R.id.driver_scheduled_job_accept_button);
        // The in-memory server refuses acceptOrder when the order's takenBy is set; the order then
        // stays OFFERED and the screen closes.
        assertEquals(app.texts.anotherDriverGotOrder(), ShadowToast.getTextOfLatestToast());
        assertEquals("OFFERED", server.order("o2").state.name());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void acceptedOrderCallsMessagesAndSlidesToStart() {
        DriverScheduledJobActivity job = open(DriverScheduledJobActivity.class, "o3", "UTC");
        String styles = "";
        // The stub map keeps markers in the order they were added, so this lists the MapPoint
        // styles in draw order, each followed by a space.
        for (Marker marker : job.mapFragment.map.markers) styles += ((MapPoint) marker.getTag()).style + " ";
        assertEquals("PICKUP_LOCATION MIDDLE_DROPOFF_LOCATION FINAL_DROPOFF_LOCATION ", styles);
        click(R.id.driver_offer_details_call_button);
        // started() takes intents in order, so the dial intent has to be read before the message
        // button starts the next one.
        assertEquals(Intent.ACTION_DIAL + " tel:+4790033344", started());
        click(R.id.driver_offer_details_message_button);
        assertEquals(Intent.ACTION_SENDTO + " smsto:+4790033344", started());

        View slider = job.findViewById(R.id.driver_scheduled_job_start_widget);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // ACTION_DOWN is 0, so the touch starts at x = 0, while MOVE and UP land at the
            // slider's full width: one left-to-right drag.
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == 0 ? 0 : slider.getWidth(), 1, 0));
        }
        assertEquals("ON_THE_WAY", server.order("o3").state.name());
        assertTrue(job.isFinishing());
        // The dial and message intents were already taken above, so the next started intent is the
        // on-the-way screen.
        assertEquals(DriverOnTheWayActivity.class.getName(), shadowOf(job).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelDropsTheOrderWithAReasonAndSameOffsetNeedsNoHint() {
        open(DriverScheduledJobActivity.class, "o4", "Europe/Oslo");
        assertFalse(shown(R.id.driver_scheduled_job_local_time_hint));
        click(R.id.driver_offer_details_cancel_button);
        // No reason is typed in; the screen sends app.strings.driverAskedCancel(), and the
        // in-memory server rejects a blank reason.
        assertEquals(app.strings.driverAskedCancel(), server.order("o4").cancelReason);
        assertTrue(screen.isFinishing());
        // The in-memory server throws NOT_FOUND for an unknown id, and the screen finishes during
        // setup; this also replaces screen.
        assertTrue(open(DriverScheduledJobActivity.class, "none", "UTC").isFinishing());
    }

    @Test
    public void recentOrderShowsItsFareAddressesAndPoints() {
        DriverRecentOrderActivity order = open(DriverRecentOrderActivity.class, "h1", "UTC");
        assertEquals(app.texts.cardPaymentTaken(), text(R.id.driver_recent_job_payment_status));
        // Amounts are expected with a comma as the decimal separator, as in "2,8 km" below.
        assertTrue(text(R.id.driver_recent_job_total_cost).contains("310,44"));
        assertEquals("2,8 km, 22 min", text(R.id.driver_recent_job_distance_duration));
        RecyclerView fees = order.findViewById(R.id.driver_recent_job_fees_recycler);
        assertEquals(4, fees.getAdapter().getItemCount());
        assertEquals(2, order.addressesAdapter.getItemCount());
        shadowOf(order).clickMenuItem(android.R.id.home);
        assertTrue(order.isFinishing());
    }

    @Test
    public void cancelledOrderShowsReasonAndFeeButNoTrip() {
        open(DriverRecentOrderActivity.class, "h3", "UTC");
        // For a cancelled order, the payment-status view holds the cancel reason, the fee is shown
        // and the distance row is hidden.
        assertEquals("Passasjeren møtte ikke opp", text(R.id.driver_recent_job_payment_status));
        assertTrue(text(R.id.driver_recent_job_cancellation_fee).contains("60"));
        assertFalse(shown(R.id.driver_recent_job_distance_duration));
    }

    @Test
    public void approvedRegistrationClosesOnceUnderTheProgressDialog() {
        // Set before opening, because the screen reads the registration while it is set up.
        server.registration = Registration.APPROVED;
        DriverRegistrationCompletedActivity done = open(DriverRegistrationCompletedActivity.class, null, "UTC");
        assertEquals(app.texts.readyToWork(), text(R.id.register_completed_message));
        shadowOf(done).clickMenuItem(android.R.id.home);
        // The dialog is still showing because the close is posted to the main looper; idling the
        // looper runs it, which hides the dialog and finishes.
        assertTrue(done.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(done.progressDialog.isShowing());
        assertTrue(done.isFinishing());
        // Opening the screen again right away finishes during setup, so the approval is shown only
        // once.
        assertTrue(open(DriverRegistrationCompletedActivity.class, null, "UTC").isFinishing());
    }

    @Test
    public void pendingRegistrationShowsRequestSubmittedAndOnlyTheWaysOut() {
        server.registration = Registration.PENDING;
        DriverRegistrationCompletedActivity done = open(DriverRegistrationCompletedActivity.class, null, "UTC");
        assertEquals(app.texts.requestSubmitted(), text(R.id.register_completed_message));
        assertFalse(shown(R.id.register_completed_ok_button));
        click(R.id.register_completed_switch_account_button);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.isFinishing());
        // In the in-memory server, registrationShown resets the registration to NONE, which is
        // what this checks.
        assertEquals(Registration.NONE, server.registration());
    }
}
