/*
 * Static helpers for the screens: set the layout, make the layout's toolbar the untitled action
 * bar whose back arrow finishes the activity, and show toasts, short for messages and long for
 * errors.
 */
package com.app.taxi.android.util;

import android.app.Activity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import us.com.wabtransportusa.driver.R;

/** Setup and messages shared by the screens. */
public class ActivityHelper {
    public static void inflateLayout(Activity activity, int layout) {
        activity.setContentView(layout);
    }

    /** Makes the toolbar the action bar, untitled; its back arrow closes the screen. */
    public static void setupToolbar(AppCompatActivity activity) {
        // The layout must hold a Toolbar with this id, and the theme must not give the window its
        // own action bar, or setSupportActionBar throws.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> activity.finish());
    }

    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static void showError(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
