package common.platform.core.client.screen;

import android.app.Activity;

/** Moves from a screen to the others. */
public interface ScreenNavigator {
    /** Opens a screen, for the given order when the id is not null. */
    void open(Class<? extends Activity> screen, String orderId);

    /** Leaves the screen: the app's root screen goes to the background, the others close. */
    void back();
}
