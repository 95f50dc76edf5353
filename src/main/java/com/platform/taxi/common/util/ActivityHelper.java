package com.platform.taxi.common.util;

import android.app.Activity;

/** Content set-up of the screens; the toolbar is set up as on the on-the-way screen. */
public final class ActivityHelper extends com.app.taxi.android.util.ActivityHelper {
    public static void setContentLayout(Activity activity, int layout) {
        activity.setContentView(layout);
    }
}
