package common.platform.taxi.app.util;

import android.view.View;

import common.extensions.view.Views;

/** Animations shared by the screens. */
public final class ViewAnimations {
    private ViewAnimations() {
    }

    /** Fades the view in or out when {@code animate}, else shows or hides it at once. */
    public static void animateVisibility(View view, boolean visible, boolean animate, int duration) {
        view.animate().cancel();
        if (!animate) {
            view.setAlpha(1f);
            Views.setVisible(view, visible);
        } else if (visible) {
            view.setAlpha(0f);
            Views.setVisible(view, true);
            view.animate().alpha(1f).setDuration(duration).start();
        } else {
            view.animate().alpha(0f).setDuration(duration).withEndAction(() -> {
                Views.setVisible(view, false);
                view.setAlpha(1f);
            }).start();
        }
    }
}
