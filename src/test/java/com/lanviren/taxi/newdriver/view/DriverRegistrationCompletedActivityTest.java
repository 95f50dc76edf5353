package com.lanviren.taxi.newdriver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lanviren.taxi.newdriver.DriverComponent;
import com.lanviren.taxi.newdriver.server.InMemoryDispatchServer;
import com.lanviren.taxi.newdriver.server.Registration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import us.com.wabtransportusa.driver.R;

@RunWith(RobolectricTestRunner.class)
public class DriverRegistrationCompletedActivityTest {
    private final InMemoryDispatchServer server =
        (InMemoryDispatchServer) DriverComponent.of(RuntimeEnvironment.getApplication()).server;

    private DriverRegistrationCompletedActivity open(Registration registration) {
        server.registration = registration;
        return Robolectric.buildActivity(DriverRegistrationCompletedActivity.class).setup().get();
    }

    private static String text(DriverRegistrationCompletedActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void approvedShowsReadyToWorkAndClosingTellsTheServerOnce() {
        DriverRegistrationCompletedActivity screen = open(Registration.APPROVED);
        DriverComponent app = DriverComponent.of(screen);

        assertEquals(app.texts.readyToWork(), text(screen, R.id.register_completed_message));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.register_completed_ok_button).getVisibility());
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(screen.progressDialog.isShowing());
        assertTrue(screen.isFinishing());
        assertEquals(Registration.NONE, server.registration());
        assertTrue(open(Registration.NONE).isFinishing());
    }

    @Test
    public void pendingShowsRequestSubmittedAndOnlyTheWaysOut() {
        DriverRegistrationCompletedActivity screen = open(Registration.PENDING);

        assertEquals(DriverComponent.of(screen).texts.requestSubmitted(), text(screen, R.id.register_completed_message));
        assertEquals(View.GONE, screen.findViewById(R.id.register_completed_ok_button).getVisibility());
        assertNull(((Toolbar) screen.findViewById(R.id.toolbar)).getNavigationIcon());
        screen.findViewById(R.id.register_completed_switch_account_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
        assertEquals(Registration.NONE, server.registration());
    }
}
