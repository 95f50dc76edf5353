package com.app.android.ui.listener;

import android.view.View;

/** A click listener that runs an action. */
public class ClickListenerWrapper implements View.OnClickListener {
    private final Runnable action;

    public ClickListenerWrapper(Runnable action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.run();
    }
}
