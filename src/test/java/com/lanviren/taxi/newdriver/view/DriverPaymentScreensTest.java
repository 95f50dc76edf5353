/*
 * Exercises the screens that follow a trip: payment, payment status, recent jobs and profile, all
 * against the application's DriverComponent server. payment() advances order o3 on the server
 * straight to COMPLETED and opens the payment screen for it, so each payment test starts from a
 * finished, unpaid order. countHistory swaps the application's component for one whose server is a
 * dynamic proxy. The proxy counts history calls and can return an empty list, while forwarding
 * everything else to the real server; it runs before the screen starts so that the screen uses the
 * new component.
 */
package com.lanviren.taxi.newdriver.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.DriverComponent;
import com.lanviren.taxi.newdriver.server.*;
import com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;

import core.platform.taxi.presenter.Orders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import us.com.wabtransportusa.driver.R;

@RunWith(RobolectricTestRunner.class)
public class DriverPaymentScreensTest {
    /**
     * The cast lets the tests read the application's component and replace it.
     */
    private final DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
    private final DriverComponent c = app.component;
    private final DispatchServer server = c.server;
    private int historyCalls;

    private <A extends Activity> ActivityController<A> controller(Class<A> screen, String orderId) {
        Intent intent = new Intent(app, screen).putExtra(DriverComponent.ORDER_ID, orderId);
        // setup takes the activity through create, start and resume; the controller is returned so
        // a test can pause and stop it later.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private <A extends Activity> A start(Class<A> screen, String orderId) {
        return controller(screen, orderId).get();
    }

    /** Drives order o3 to COMPLETED as the on-the-way screen does, then opens its payment. */
    private ActivityController<DriverPaymentActivity> payment() {
        server.startOrder("o3");
        // The body is empty because advanceOrder does the work: each call moves the order one
        // state forward and returns it, until it reaches COMPLETED.
        while (server.advanceOrder("o3").state != OrderState.COMPLETED) {
        }
        return controller(DriverPaymentActivity.class, "o3");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String money(double amount) {
        // Amounts are formatted by the same helper the screens use, so expected and shown strings
        // match exactly.
        return Orders.money(amount);
    }

    private static void clickNavigation(Activity a) {
        ViewGroup toolbar = a.findViewById(R.id.toolbar);
        // Every ImageButton child of the toolbar is clicked; here that is the navigation icon.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void paymentShowsTheFareExpandsDetailsAndTakesCash() {
        DriverPaymentActivity a = payment().get();
        Fare fare = server.fare("o3");
        assertEquals(money(fare.total), text(a, R.id.driver_payment_total_text));
        assertEquals(app.getString(R.string.payment_flag_down_fee, money(fare.flagDownFee)), text(a, R.id.driver_payment_flag_down_fee));
        View details = a.findViewById(R.id.driver_payment_details_container);
        // The fare details stay GONE until the arrow is tapped.
        assertEquals(View.GONE, details.getVisibility());
        a.findViewById(R.id.driver_payment_show_details_arrow).performClick();
        idle();
        assertEquals(View.VISIBLE, details.getVisibility());

        // Paying by cash marks the order PAID at once and opens the status screen for o3.
        a.findViewById(R.id.driver_payment_paid_by_cash_button).performClick();
        assertEquals(OrderState.PAID, server.order("o3").state);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DriverPaymentStatusActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o3", next.getStringExtra(DriverComponent.ORDER_ID));
    }

    private void enterExtra(Activity a, String amount) {
        a.findViewById(R.id.driver_payment_extra).performClick();
        // The extra-cost dialog's content view is its amount EditText.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(amount);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void extraAddsToTheTotalOfThePartsAndBadAmountsAreRefused() {
        DriverPaymentActivity a = payment().get();
        // Empty, negative and non-numeric amounts are each refused with the same toast. The toasts
        // are reset each time so that the latest toast belongs to that attempt.
        for (String bad : new String[] {"", "-5", "x"}) {
            ShadowToast.reset();
            enterExtra(a, bad);
            assertEquals(c.texts.enterExtraCosts(), ShadowToast.getTextOfLatestToast());
        }
        // "50,5" uses a comma decimal and is read as 50.5. The total is then the fee parts plus
        // service, minus discount, plus tips and the extra.
        enterExtra(a, "50,5");
        Fare f = server.fare("o3");
        assertEquals(50.5, f.extra, 0);
        assertEquals(f.flagDownFee + f.durationCost + f.distanceCost + f.service - f.discount + f.tips + 50.5, f.total, 0.001);
        assertEquals(money(f.total), text(a, R.id.driver_payment_total_text));
        assertTrue(a.findViewById(R.id.driver_payment_extra_info_container).isShown());
    }

    @Test
    public void cardPaymentWaitsWhilePendingThenOpensTheStatus() {
        ActivityController<DriverPaymentActivity> screen = payment();
        DriverPaymentActivity a = screen.get();
        // Confirming starts a card payment, which stays PENDING. Meanwhile the wait view and
        // animator run, cash is disabled and no other screen opens yet.
        a.findViewById(R.id.driver_payment_confirm_button).performClick();
        assertEquals(PaymentState.PENDING, server.order("o3").paymentState);
        assertTrue(a.findViewById(R.id.driver_payment_status_wait).isShown());
        assertTrue(a.waitingAnimator.isStarted());
        assertFalse(a.findViewById(R.id.driver_payment_paid_by_cash_button).isEnabled());
        assertNull(shadowOf(a).getNextStartedActivity());
        // A stopped screen's wait animation pauses, and the check each second does not start it again.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(a.waitingAnimator.isPaused());
        screen.start().resume();
        assertTrue(a.waitingAnimator.isRunning() && !a.waitingAnimator.isPaused());

        // Within four more seconds the server reports SUCCESS, and the screen opens the status
        // screen and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(PaymentState.SUCCESS, server.order("o3").paymentState);
        assertEquals(DriverPaymentStatusActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void paymentStatusShowsTheOutcomeAndRatesThePassenger() {
        // Paying by cash first makes the status screen show the cash-taken text.
        payment().get().findViewById(R.id.driver_payment_paid_by_cash_button).performClick();
        DriverPaymentStatusActivity a = start(DriverPaymentStatusActivity.class, "o3");
        assertEquals(c.texts.cashPaymentTaken(), text(a, R.id.driver_payment_status_status));
        assertEquals(server.order("o3").passenger.name, text(a, R.id.driver_payment_status_name));
        ((RatingBar) a.findViewById(R.id.driver_payment_status_rating_bar)).setRating(4);
        // The rating of 4 is stored on the order as passengerRating, and the rate button is then
        // hidden but keeps its space.
        a.findViewById(R.id.driver_payment_status_button_rate).performClick();
        assertEquals(4, server.order("o3").passengerRating);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.driver_payment_status_button_rate).getVisibility());
        // The right toolbar button closes the status screen and returns to the main screen.
        a.findViewById(R.id.toolbar_button_right).performClick();
        assertTrue(a.isFinishing());
        assertEquals(DriverMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Counts the history calls; with empty set, the history has no orders. */
    private void countHistory(boolean empty) {
        // The proxy implements only DispatchServer, and method.invoke forwards each call to the
        // real server. Calls the test makes through its own server field bypass the proxy and are
        // not counted.
        app.component = new DriverComponent((DispatchServer) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {DispatchServer.class}, (proxy, method, args) -> {
                    if (method.getName().equals("history")) {
                        historyCalls++;
                        if (empty) {
                            return new ArrayList<>();
                        }
                    }
                    return method.invoke(server, args);
                }));
    }

    @Test
    public void recentJobsShowDayHeadersAndRowsAndATapOpensTheOrder() {
        DriverRecentJobsActivity a = start(DriverRecentJobsActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.recent_jobs_recycler_view);
        idle();
        // Decoration 0 is the sticky header decoration, which can build the header view for any
        // row.
        StickyRecyclerHeadersDecoration headers = (StickyRecyclerHeadersDecoration) rv.getItemDecorationAt(0);
        String firstDay = ((TextView) headers.getHeaderView(rv, 0)).getText().toString();
        // Rows 0 and 4 fall on different days, so their headers differ.
        assertNotEquals(firstDay, ((TextView) headers.getHeaderView(rv, 4)).getText().toString());
        // Each day's first row, and only it, has room for its header above it.
        rv.scrollToPosition(4);
        idle();
        int dayStarts = 0;
        for (int i = 0; i < rv.getChildCount(); i++) {
            int p = rv.getChildAdapterPosition(rv.getChildAt(i));
            // A row starts a day when it is the first row or when its header id differs from the
            // row before it. Only such rows get a top decoration.
            boolean startsDay = p == 0 || a.jobsAdapter.generateHeaderId(p) != a.jobsAdapter.generateHeaderId(p - 1);
            dayStarts += startsDay ? 1 : 0;
            assertEquals(startsDay, rv.getLayoutManager().getTopDecorationHeight(rv.getChildAt(i)) > 0);
        }
        // At least one visible row must start a day, so the loop checked a case with a header.
        assertTrue(dayStarts > 0);
        rv.scrollToPosition(0);
        idle();
        // history(0, 1) returns the newest order, which is the top row after scrolling back to 0.
        Order newest = server.history(0, 1).get(0);
        View row = rv.getChildAt(0);
        assertEquals(newest.stops.get(0).line1, text(a, R.id.recent_jobs_item_pickup_line1));
        row.performClick();
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(DriverRecentOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(newest.id, order.getStringExtra(DriverComponent.ORDER_ID));
    }

    @Test
    public void pagingLoadsMoreAtTheLastRowAndStopsAtTheEndOfTheHistory() {
        countHistory(false);
        DriverRecentJobsActivity a = start(DriverRecentJobsActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.recent_jobs_recycler_view);
        // The first page holds 10 rows; three scrolls to the last row load more pages until the
        // list equals the whole history.
        assertEquals(10, rv.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            idle();
        }
        assertEquals(server.history(0, 100).size(), rv.getAdapter().getItemCount());
        a.getCallback().loadMore();
        // Two history calls in total, the first page and one more; the scrolls past the end and
        // the explicit loadMore add none. The twelfth row is h12.
        assertEquals(2, historyCalls);
        assertEquals("h12", ((Order) a.jobsAdapter.getItem(11).data).id);
    }

    @Test
    public void recentJobsWithoutHistoryShowTheNoOrdersText() {
        countHistory(true);
        DriverRecentJobsActivity a = start(DriverRecentJobsActivity.class, null);
        // With an empty history, the no-orders text is shown and the list is hidden.
        assertTrue(a.findViewById(R.id.recent_jobs_no_orders_text).isShown());
        assertEquals(c.texts.noOrdersThisSlot(), text(a, R.id.recent_jobs_no_orders_text));
        assertFalse(a.findViewById(R.id.recent_jobs_recycler_view).isShown());
    }

    @Test
    public void profileShowsTheDriverAndClosesWithItsIcon() {
        DriverProfileActivity a = start(DriverProfileActivity.class, null);
        Driver d = server.driver();
        // The title is the personal-info text, and the model text includes the driver's name and
        // formatted plate number.
        assertEquals(c.strings.personalInfo(), text(a, R.id.toolbar_title));
        assertTrue(text(a, R.id.view_model_text).contains(d.name));
        assertTrue(text(a, R.id.view_model_text).contains(c.texts.plateNumber(d.licencePlate)));
        // Tapping the toolbar's navigation icon finishes the profile screen.
        clickNavigation(a);
        assertTrue(a.isFinishing());
    }
}
