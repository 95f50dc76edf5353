/*
 * Builds the wait banner's shader from the colours and animation fraction held on the payment
 * activity.
 */
package com.platform.taxi.driver.view;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;

import com.lanviren.taxi.newdriver.view.DriverPaymentActivity;

/** The wait banner: banner-wide bands of the two waiting colours, moved by the animation fraction. */
public class WaitShaderFactory extends ShapeDrawable.ShaderFactory {
    private final DriverPaymentActivity activity;
    private final View banner;

    public WaitShaderFactory(DriverPaymentActivity activity, View banner) {
        this.activity = activity;
        this.banner = banner;
    }

    @Override
    public Shader resize(int width, int height) {
        // Uses the banner's own width rather than the size passed in; the floor of 1 keeps the
        // gradient from collapsing while the banner is not yet laid out.
        float band = Math.max(1, banner.getWidth());
        // As the fraction runs from 0 to 1, the start moves from 0 to two bands, and with MIRROR
        // the pattern repeats every two bands, so the last frame matches the first; e.g. band 300
        // and fraction 0.5 give a gradient from 300 to 600.
        float start = activity.animationFraction * 2 * band;
        return new LinearGradient(start, 0, start + band, 0, activity.waitingFirstColor,
                activity.waitingSecondColor, Shader.TileMode.MIRROR);
    }
}
