package com.app.taxi.driver.view;

import android.view.View;

/** Hides the navigate button's text, leaving the button as its icon. */
public class HideNavigateTextRunnable implements Runnable {
    private final View text;
    private final View button;

    public HideNavigateTextRunnable(View text, View button) {
        this.text = text;
        this.button = button;
    }

    @Override
    public void run() {
        text.clearAnimation();
        text.setVisibility(View.GONE);
        button.requestLayout();
    }
}
