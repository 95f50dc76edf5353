/*
 * Carries out a screen's navigation on its activity. Opening a screen goes to the app component
 * along with the current screen. Back either finishes the screen or, for a root screen, sends the
 * whole task to the background.
 */
package common.platform.taxi.app.activity;

import android.app.Activity;

import com.lanviren.taxi.newdriver.DriverComponent;

import common.platform.core.client.screen.ScreenNavigator;

/** The navigator of a screen activity: opens screens through the app's component. */
public class ActivityScreenNavigator implements ScreenNavigator {
    public final ScreenActivity<?, ?, ?> screen;
    public final DriverComponent component;

    public ActivityScreenNavigator(Activity activity, ScreenActivity<?, ?, ?> screen, DriverComponent component) {
        this.screen = screen;
        this.component = component;
    }

    @Override
    public void open(Class<? extends Activity> target, String orderId) {
        component.open(screen, target, orderId);
    }

    @Override
    public void back() {
        // A root screen stays alive behind other apps instead of being finished.
        if (screen.isRootScreen()) {
            screen.moveTaskToBack(true);
        } else {
            screen.finish();
        }
    }
}
