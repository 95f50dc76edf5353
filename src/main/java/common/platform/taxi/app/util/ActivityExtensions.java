/*
 * Builds a screen from an outer layout with an inner layout inside it, and shows long toasts.
 */
package common.platform.taxi.app.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import us.com.wabtransportusa.driver.R;

/** Helpers shared by the screens' activities. */
public final class ActivityExtensions {
    public static View inflateNested(LayoutInflater inflater, int outerLayout, int innerLayout) {
        View outer = inflater.inflate(outerLayout, null);
        // The inner layout is attached into the outer layout's frame_content view; the outer view,
        // inflated without a parent, is what is returned.
        inflater.inflate(innerLayout, (ViewGroup) outer.findViewById(R.id.frame_content), true);
        return outer;
    }

    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
