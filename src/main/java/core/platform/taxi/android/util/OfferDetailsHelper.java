package core.platform.taxi.android.util;

import android.view.View;

/** Shows and hides an offer's panels. */
public final class OfferDetailsHelper {
    /** Fades when animate, else sets it at once. */
    public static void setVisibilityAnimated(View view, boolean visible, boolean animate, int duration) {
        view.animate().cancel();
        if (animate && visible != (view.getVisibility() == View.VISIBLE)) {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(visible ? 0f : 1f);
            view.animate().alpha(visible ? 1f : 0f).setDuration(duration)
                .withEndAction(() -> view.setVisibility(visible ? View.VISIBLE : View.GONE));
        } else {
            view.setAlpha(1f);
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
