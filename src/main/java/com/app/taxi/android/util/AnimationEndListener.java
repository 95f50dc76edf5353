/*
 * Turns a Runnable into an Animation.AnimationListener: the action runs at each end of the
 * animation, and start and repeat events do nothing.
 */
package com.app.taxi.android.util;

import android.view.animation.Animation;

/** Runs an action when an animation ends. */
public class AnimationEndListener implements Animation.AnimationListener {
    private final Runnable action;

    public AnimationEndListener(Runnable action) {
        this.action = action;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        action.run();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
