/*
 * Walks DriverOnTheWayActivity through an order's states, treating one click on the swipe button
 * as one swipe. After each swipe it checks the server's order state, the swipe label, the address
 * list and the taximeter fields. open starts the order on the server before building the activity
 * with the order id extra. Cancelling goes through the reason dialog; the tests check that a blank
 * reason is refused and that the fee depends on whether the driver had arrived.
 */
package com.lanviren.taxi.newdriver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.driver.text.TextProvider;

import com.lanviren.taxi.newdriver.DriverComponent;
import com.lanviren.taxi.newdriver.server.DispatchServer;
import com.lanviren.taxi.newdriver.server.Order;
import com.lanviren.taxi.newdriver.server.OrderState;
import com.lanviren.taxi.newdriver.server.Taximeter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;

import us.com.wabtransportusa.driver.R;

@RunWith(RobolectricTestRunner.class)
public class DriverOnTheWayActivityTest {
    private final DriverComponent component = DriverComponent.of(RuntimeEnvironment.getApplication());
    private final DispatchServer server = component.server;
    private final TextProvider texts = component.texts;
    private DriverOnTheWayActivity activity;

    /** The scheduled job screen has started the order and opens this screen for it. */
    private void open(String orderId) {
        server.startOrder(orderId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverOnTheWayActivity.class)
                .putExtra(DriverComponent.ORDER_ID, orderId);
        activity = Robolectric.buildActivity(DriverOnTheWayActivity.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String swipeText() {
        // The swipe label is read from the button's content description, not from a text view.
        return activity.findViewById(R.id.driver_on_the_way_swipe_button).getContentDescription().toString();
    }

    private void swipe() {
        activity.findViewById(R.id.driver_on_the_way_swipe_button).performClick();
        // One second of looper time lets the swipe's animation and posted work finish before the
        // state is asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private String firstAddress() {
        RecyclerView list = activity.findViewById(R.id.driver_on_the_way_addresses);
        // The row at position 0 must already be laid out, and it holds the next stop still to be
        // reached.
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(android.R.id.text1)).getText().toString();
    }

    private static String number(String format, double value) {
        // The Norwegian locale uses a comma decimal, so 12.7 formats as "12,7", matching the
        // screen.
        return String.format(Locale.forLanguageTag("nb-NO"), format, value);
    }

    @Test
    public void swipesAMultiStopOrderFromArrivalToPayment() {
        open("o3");
        Order order = server.order("o3");
        // Stop 0 is the pickup; each swipe moves the order one state forward: ON_THE_WAY, ARRIVED,
        // IN_TRIP, then the next stop, then COMPLETED.
        assertEquals(texts.swipeToArrive(), swipeText());
        assertTrue(firstAddress().startsWith(order.stops.get(0).line1));

        swipe();
        assertEquals(OrderState.ARRIVED, order.state);
        assertEquals(texts.swipeToStartTrip(), swipeText());
        assertEquals(texts.customerNotifiedArrived(), text(R.id.driver_on_the_way_status_text));

        swipe();
        assertEquals(OrderState.IN_TRIP, order.state);
        assertEquals(texts.swipeToNextStop(), swipeText());
        // The navigate label grows in again for the trip after it hid on arrival.
        assertTrue(activity.findViewById(R.id.driver_on_the_way_navigate_button_text).isShown());
        // Once in trip, the list drops the pickup, so two stops remain and stop 1 comes first.
        assertEquals(2, activity.addressAdapter.getItemCount());
        assertTrue(firstAddress().startsWith(order.stops.get(1).line1));

        // Advancing the system clock by five minutes makes the taximeter's trip time read "5 min".
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
        swipe();
        Taximeter taximeter = server.taximeter("o3");
        assertEquals(texts.swipeToComplete(), swipeText());
        // Passing stop 1 leaves only the final stop, stop 2.
        assertEquals(1, activity.addressAdapter.getItemCount());
        assertTrue(firstAddress().startsWith(order.stops.get(2).line1));
        assertTrue(text(R.id.driver_on_the_way_distance).startsWith(number("%.1f", taximeter.distanceKm)));
        assertTrue(taximeter.distanceKm > 0);
        assertEquals("5 min", text(R.id.driver_on_the_way_time));
        assertTrue(text(R.id.driver_on_the_way_money).contains(number("%.2f", taximeter.money)));

        swipe();
        assertEquals(OrderState.COMPLETED, order.state);
        // Completing finishes this screen and opens the payment screen for the same order.
        assertTrue(activity.isFinishing());
        Intent payment = shadowOf(activity).getNextStartedActivity();
        assertEquals(DriverPaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("o3", payment.getStringExtra(DriverComponent.ORDER_ID));
    }

    @Test
    public void aTwoStopOrderCompletesRightAfterTheTripStarts() {
        // Order o4 has only a pickup and a destination, so after arriving and starting the trip
        // the next swipe already completes, and the money field shows the order's price.
        open("o4");
        swipe();
        swipe();
        assertEquals(texts.swipeToComplete(), swipeText());
        assertTrue(text(R.id.driver_on_the_way_money).contains(number("%.2f", server.order("o4").price)));
        swipe();
        // Back to the trip while it is still unpaid goes on to the payment.
        activity = Robolectric.buildActivity(DriverOnTheWayActivity.class).setup().get();
        assertEquals(DriverPaymentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private void cancelWith(String reason) {
        activity.findViewById(R.id.driver_on_the_way_cancel_button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(reason);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle runs the tasks posted by the dialog's positive button.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cancellingNeedsAReasonAndIsFreeBeforeArrival() {
        open("o3");
        // A blank reason is refused with a toast, and the order stays ON_THE_WAY with the screen
        // open.
        cancelWith(" ");
        assertEquals(texts.enterCancellationReason(), ShadowToast.getTextOfLatestToast());
        assertEquals(OrderState.ON_THE_WAY, server.order("o3").state);
        assertFalse(activity.isFinishing());

        cancelWith(component.strings.customerNoShow());
        assertEquals(OrderState.CANCELLED, server.order("o3").state);
        assertEquals(0, server.order("o3").cancellationFee, 0);
        // The only toast is the earlier refusal, so a free cancellation before arrival shows no
        // toast.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingAfterArrivalChargesThePassengerAFee() {
        open("o3");
        swipe();
        cancelWith(component.strings.customerNoShow());
        Order order = server.order("o3");
        assertEquals(OrderState.CANCELLED, order.state);
        assertTrue(order.cancellationFee > 0);
        // After arrival the fee is above zero, and the toast shows it with two decimals in
        // Norwegian format.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(number("%.2f", order.cancellationFee)));
        assertTrue(activity.isFinishing());
    }
}
