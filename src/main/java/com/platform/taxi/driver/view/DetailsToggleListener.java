package com.platform.taxi.driver.view;

import com.platform.android.view.binder.ToggleBinder;

/** A tap on the details arrow asks the toggle's listener for the other state. */
public class DetailsToggleListener implements Runnable {
    private final ToggleBinder<?> toggle;

    public DetailsToggleListener(ToggleBinder<?> toggle) {
        this.toggle = toggle;
    }

    @Override
    public void run() {
        toggle.changeListener.accept(!toggle.checked);
    }
}
