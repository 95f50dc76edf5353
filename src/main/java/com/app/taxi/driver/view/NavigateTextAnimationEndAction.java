package com.app.taxi.driver.view;

import android.view.View;

/** Drops the navigate text's finished grow-in animation. */
public class NavigateTextAnimationEndAction implements Runnable {
    private final View text;

    public NavigateTextAnimationEndAction(View text) {
        this.text = text;
    }

    @Override
    public void run() {
        text.clearAnimation();
    }
}
