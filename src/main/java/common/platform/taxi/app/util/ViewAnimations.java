/*
 * Shows or hides a view, fading it in from fully transparent over the given milliseconds when it
 * becomes visible and animation is asked for; hiding is immediate.
 */
package common.platform.taxi.app.util;

import android.view.View;

import common.extensions.view.Views;

/** Animations shared by the screens. */
public final class ViewAnimations {
    public static void animateVisibility(View view, boolean visible, boolean animate, int duration) {
        Views.setVisible(view, visible);
        if (visible && animate) {
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(duration).start();
        }
    }
}
