package common.platform.core.client.screen;

import android.app.Activity;

/** Moves from a screen to the others. */
public interface ScreenNavigator {
    void open(Class<? extends Activity> screen, String orderId);

    void back();
}
