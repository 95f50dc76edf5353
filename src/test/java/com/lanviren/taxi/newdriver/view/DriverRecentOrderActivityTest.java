package com.lanviren.taxi.newdriver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.newdriver.DriverComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import us.com.wabtransportusa.driver.R;

@RunWith(RobolectricTestRunner.class)
public class DriverRecentOrderActivityTest {
    private final DriverComponent app = DriverComponent.of(RuntimeEnvironment.getApplication());
    private DriverRecentOrderActivity screen;

    private void open(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverRecentOrderActivity.class);
        screen = Robolectric.buildActivity(DriverRecentOrderActivity.class,
            intent.putExtra(DriverComponent.ORDER_ID, orderId)).setup().get();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void paidOrderShowsItsFareAddressesAndPoints() {
        open("h1");
        assertEquals("Nora Lie", text(R.id.driver_recent_job_passenger_name));
        assertEquals(app.texts.cardPaymentTaken(), text(R.id.driver_recent_job_payment_status));
        assertTrue(text(R.id.driver_recent_job_total_cost).contains("310,44"));
        assertTrue(text(R.id.driver_recent_job_tips).contains("25"));
        assertFalse(shown(R.id.driver_recent_job_extras));
        assertFalse(shown(R.id.driver_recent_job_cancellation_fee));
        assertEquals("2,8 km, 22 min", text(R.id.driver_recent_job_distance_duration));
        assertEquals(4, fees());
        assertEquals(2, screen.addressesAdapter.getItemCount());
        assertEquals(2, screen.mapFragment.map.markers.size());
    }

    @Test
    public void cancelledOrderShowsTheReasonAndFeeButNoTrip() {
        open("h3");
        assertEquals("Passasjeren møtte ikke opp", text(R.id.driver_recent_job_payment_status));
        assertTrue(text(R.id.driver_recent_job_cancellation_fee).contains("60"));
        assertFalse(shown(R.id.driver_recent_job_distance_duration));
        assertEquals(0, fees());
    }

    private int fees() {
        return ((RecyclerView) screen.findViewById(R.id.driver_recent_job_fees_recycler)).getAdapter().getItemCount();
    }
}
