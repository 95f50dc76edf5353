package com.app.taxi.android.util;

import android.view.View;

import com.common.ui.ViewUtils;

/** Shows or hides a view, fading it in or out when asked to animate. */
public class VisibilityAnimator {
    public static void setVisible(View view, boolean visible, boolean animate, int duration) {
        view.animate().cancel();
        boolean change = animate && visible != (view.getVisibility() == View.VISIBLE);
        view.setAlpha(change && visible ? 0f : 1f);
        if (change) {
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(visible ? 1f : 0f).setDuration(duration).withEndAction(() -> ViewUtils.setVisible(view, visible));
        } else {
            ViewUtils.setVisible(view, visible);
        }
    }
}
