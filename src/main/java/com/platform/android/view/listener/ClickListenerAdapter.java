package com.platform.android.view.listener;

import android.view.View;

/** Runs a Runnable on each click. */
public class ClickListenerAdapter implements View.OnClickListener {
    private final Runnable action;

    public ClickListenerAdapter(Runnable action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        action.run();
    }
}
