/*
 * Static helpers shared by screens. setContentLayout has to run before initToolbar, because
 * initToolbar looks up R.id.toolbar in the content view. It then makes that view the action bar
 * and hides its title. showToast shows a short toast and showError a long one.
 */
package core.platform.taxi.android.util;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import us.com.wabtransportusa.driver.R;

/** What the screens do alike. */
public final class ActivityHelper {
    public static void setContentLayout(AppCompatActivity activity, int layout) {
        activity.setContentView(layout);
    }

    public static void initToolbar(AppCompatActivity activity) {
        activity.setSupportActionBar(activity.findViewById(R.id.toolbar));
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showError(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
