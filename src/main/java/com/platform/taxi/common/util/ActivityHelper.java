package com.platform.taxi.common.util;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import us.com.wabtransportusa.driver.R;

/** Content and toolbar set-up of the screens. */
public final class ActivityHelper {
    public static void setContentLayout(Activity activity, int layout) {
        activity.setContentView(layout);
    }

    /** The layout's toolbar, titled by its own text view; its navigation icon closes the screen. */
    public static void setupToolbar(AppCompatActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> activity.finish());
    }
}
