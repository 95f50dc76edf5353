package com.lanviren.taxi.newdriver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.driver.text.DriverStrings;
import app.driver.text.TextProvider;
import app.strings.nb.AppStrings;
import app.strings.nb.NorwegianStrings;

import com.lanviren.taxi.newdriver.server.DispatchServer;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverPaymentActivity;
import com.lanviren.taxi.newdriver.view.DriverPaymentStatusActivity;
import com.lanviren.taxi.newdriver.view.DriverProfileActivity;
import com.lanviren.taxi.newdriver.view.DriverRecentJobsActivity;
import com.lanviren.taxi.newdriver.view.DriverRegistrationCompletedActivity;
import com.platform.core.ui.screen.profile.ProfileViewModel;
import com.platform.taxi.driver.screen.payment.DriverPaymentPresenter;
import com.platform.taxi.driver.screen.paymentstatus.DriverPaymentStatusPresenter;
import com.platform.taxi.driver.screen.recentjobs.DriverRecentJobsPresenter;

import common.platform.taxi.driver.main.DriverMainPresenter;

import core.platform.taxi.presenter.RecentOrderPresenter;
import core.platform.taxi.presenter.RegistrationCompletedPresenter;
import core.platform.taxi.presenter.ScheduledJobPresenter;
import core.platform.taxi.ui.view.recent.RecentOrderView;
import core.platform.taxi.ui.view.scheduled.ScheduledJobView;

/**
 * The app's one component: its texts, the dispatch server, navigation between the screens and the
 * presenters the screens run on.
 */
public class DriverComponent {
    /** The intent extra that names the order a screen shows. */
    public static final String ORDER_ID = "orderId";

    public final TextProvider texts = new DriverStrings();
    public final AppStrings strings = new NorwegianStrings();
    public final DispatchServer server;

    public DriverComponent(DispatchServer server) {
        this.server = server;
    }

    public static DriverComponent of(Context context) {
        return ((DriverApplication) context.getApplicationContext()).component;
    }

    /** Opens a screen, for the given order when the id is not null. */
    public void open(Context from, Class<? extends Activity> screen, String orderId) {
        Intent intent = new Intent(from, screen);
        if (orderId != null) {
            intent.putExtra(ORDER_ID, orderId);
        }
        from.startActivity(intent);
    }

    /** Creates the presenter or view model of a screen; each base activity asks for its own. */
    public Object createPresenter(Activity screen) {
        // Main screen
        if (screen instanceof DriverMainActivity) {
            DriverMainActivity main = (DriverMainActivity) screen;
            return new DriverMainPresenter(main, main.mapFragment, main.navigator, this);
        }

        // Scheduled job, recent order, registration completed
        if (screen instanceof ScheduledJobView) return new ScheduledJobPresenter(this, (ScheduledJobView) screen);
        if (screen instanceof RecentOrderView) return new RecentOrderPresenter(this, (RecentOrderView) screen);
        if (screen instanceof DriverRegistrationCompletedActivity) {
            return new RegistrationCompletedPresenter(this, (DriverRegistrationCompletedActivity) screen);
        }

        // Payment, payment status, recent jobs, profile
        if (screen instanceof DriverPaymentActivity) {
            return new DriverPaymentPresenter(this, screen);
        }
        if (screen instanceof DriverPaymentStatusActivity) {
            return new DriverPaymentStatusPresenter(this, (DriverPaymentStatusActivity) screen);
        }
        if (screen instanceof DriverRecentJobsActivity) {
            return new DriverRecentJobsPresenter(this, screen);
        }
        if (screen instanceof DriverProfileActivity) {
            return new ProfileViewModel(this, (DriverProfileActivity) screen);
        }

        throw new IllegalArgumentException("No presenter for " + screen.getClass().getName());
    }
}
