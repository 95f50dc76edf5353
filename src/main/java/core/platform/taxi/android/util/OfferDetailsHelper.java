/*
 * Switches a view between shown and hidden, with an alpha fade or without one.
 */
package core.platform.taxi.android.util;

import android.view.View;

import common.extensions.view.Views;

/** Shows and hides an offer's panels. */
public final class OfferDetailsHelper {
    /** Fades when animate, else sets it at once. */
    public static void setVisibilityAnimated(View view, boolean visible, boolean animate, int duration) {
        // Cancels a running fade so its end action cannot later override the state set here.
        view.animate().cancel();
        // Fades only when the visibility actually changes. For example, visible=true on a hidden
        // view sets it VISIBLE at alpha 0 and fades to 1; a view already in the requested state
        // jumps to alpha 1.
        if (animate && visible != (view.getVisibility() == View.VISIBLE)) {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(visible ? 0f : 1f);
            view.animate().alpha(visible ? 1f : 0f).setDuration(duration)
                .withEndAction(() -> Views.setVisible(view, visible));
        } else {
            view.setAlpha(1f);
            Views.setVisible(view, visible);
        }
    }
}
