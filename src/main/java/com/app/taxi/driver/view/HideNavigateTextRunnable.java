package com.app.taxi.driver.view;

import android.view.View;

/** Hides the navigate button's text, leaving the button as its icon. */
public class HideNavigateTextRunnable implements Runnable {
    private final View text;

    public HideNavigateTextRunnable(View text, View button) {
        this.text = text;
    }

    @Override
    public void run() {
        text.setVisibility(View.GONE);
    }
}
