/*
 * On each animator frame, stores the animated fraction on the payment activity, then sets the
 * drawable's shape again, which makes the drawable rebuild its shader from its shader factory at
 * the current size.
 */
package com.platform.taxi.driver.view;

import android.animation.ValueAnimator;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.RectShape;

import com.lanviren.taxi.newdriver.view.DriverPaymentActivity;

/** Keeps the animation fraction on the screen and redraws the wait banner with a new shader. */
public class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    private final DriverPaymentActivity activity;
    private final PaintDrawable drawable;
    private final RectShape shape;

    public ProgressAnimationListener(DriverPaymentActivity activity, PaintDrawable drawable, RectShape shape) {
        this.activity = activity;
        this.drawable = drawable;
        this.shape = shape;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Must be stored before setShape, since the rebuilt shader reads this fraction.
        activity.animationFraction = animation.getAnimatedFraction();
        drawable.setShape(shape);
    }
}
