package com.app.taxi.driver.view;

import android.view.View;

/** After the navigate text has grown in, drops the finished animation so the text is drawn as is. */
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
