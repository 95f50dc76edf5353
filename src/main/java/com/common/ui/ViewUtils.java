package com.common.ui;

import android.view.View;

/** Small helpers for views. */
public final class ViewUtils {
    /** Shows the view, or takes it out of the layout. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
