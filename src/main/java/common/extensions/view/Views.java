/*
 * Hidden views are set GONE, so they also give up their layout space.
 */
package common.extensions.view;

import android.view.View;

/** Small helpers on views. */
public final class Views {
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
