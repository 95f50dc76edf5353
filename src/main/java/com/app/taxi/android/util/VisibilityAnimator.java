package com.app.taxi.android.util;

import android.view.View;

import com.common.ui.ViewUtils;

/** Shows or hides a view, fading it in or out when asked to animate. */
public class VisibilityAnimator {
    public static void setVisible(View view, boolean visible, boolean animate, int duration) {
        view.animate().cancel();
        if (!animate) {
            view.setAlpha(1f);
            ViewUtils.setVisible(view, visible);
        } else if (visible) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setAlpha(0f);
                view.setVisibility(View.VISIBLE);
            }
            view.animate().alpha(1f).setDuration(duration);
        } else if (view.getVisibility() == View.VISIBLE) {
            view.animate().alpha(0f).setDuration(duration).withEndAction(() -> ViewUtils.setVisible(view, false));
        }
    }
}
