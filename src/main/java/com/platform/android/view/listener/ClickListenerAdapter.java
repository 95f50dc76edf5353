package com.platform.android.view.listener;

import com.app.android.ui.listener.ClickListenerWrapper;

/** Runs a Runnable on each click: the on-the-way screen's listener, under the name the payment screens import. */
public class ClickListenerAdapter extends ClickListenerWrapper {
    public ClickListenerAdapter(Runnable action) {
        super(action);
    }
}
