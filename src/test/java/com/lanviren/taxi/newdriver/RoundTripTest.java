/*
 * Robolectric test that drives one order through the main, scheduled, on-the-way, payment and
 * payment-status screens and back to main. Each step clicks a view, runs pending main-looper
 * tasks, checks which activity the click started, and builds that activity from the same intent.
 * At the end it checks that order "o3" is PAID and that the shift's ride count rose by one.
 */
package com.lanviren.taxi.newdriver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lanviren.taxi.newdriver.server.DispatchServer;
import com.lanviren.taxi.newdriver.server.OrderState;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;
import com.lanviren.taxi.newdriver.view.DriverPaymentActivity;
import com.lanviren.taxi.newdriver.view.DriverPaymentStatusActivity;
import com.lanviren.taxi.newdriver.view.DriverScheduledJobActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import us.com.wabtransportusa.driver.R;

/** One whole round, each screen opened by the intent the one before it sends. */
@RunWith(RobolectricTestRunner.class)
public class RoundTripTest {
    private final DispatchServer server = DriverComponent.of(RuntimeEnvironment.getApplication()).server;
    private Activity screen;

    /** Taps the view, then opens the screen its intent names, as Android would. */
    private <T extends Activity> void tapInto(int id, Class<T> next) {
        screen.findViewById(id).performClick();
        // Runs main-looper tasks due within one second, including work posted from the click,
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Takes the most recent intent this activity started; the assert then checks it names the
        // expected screen.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        // setup takes the new activity through create, start and resume, so its presenter starts
        // before the next tap.
        screen = Robolectric.buildActivity(next, intent).setup().get();
    }

    @Test
    public void mainScheduledOnTheWayPaymentStatusAndBack() {
        screen = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        // Rides are read first so the end check holds whatever totals the server starts with.
        int rides = server.shiftTotals().rides;
        tapInto(R.id.main_scheduled_container, DriverScheduledJobActivity.class);
        tapInto(R.id.driver_scheduled_job_start_widget, DriverOnTheWayActivity.class);
        // Three clicks leave the on-the-way screen open; the fourth, in tapInto, must open
        // payment.
        for (int swipe = 0; swipe < 3; swipe++) {
            screen.findViewById(R.id.driver_on_the_way_swipe_button).performClick();
        }
        tapInto(R.id.driver_on_the_way_swipe_button, DriverPaymentActivity.class);
        tapInto(R.id.driver_payment_paid_by_cash_button, DriverPaymentStatusActivity.class);
        tapInto(R.id.toolbar_button_right, DriverMainActivity.class);
        // The test expects the order driven through this round to have id "o3".
        assertEquals(OrderState.PAID, server.order("o3").state);
        assertEquals(rides + 1, server.shiftTotals().rides);
    }
}
