/*
 * Sets the payment screen's detailsExpanded flag and shows or hides the details view; opening also
 * animates it, while closing hides it at once. The view's context must be the payment activity, or
 * the cast in run throws.
 */
package com.platform.taxi.driver.view;

import android.view.View;

import com.lanviren.taxi.newdriver.view.DriverPaymentActivity;
import com.platform.android.view.binder.ProgressBinder;

/** Opens the payment details, unfolding them from the top, or closes them; records it on the screen. */
public class DetailsAnimationTask implements Runnable {
    private final View view;
    private final boolean expand;
    private final int duration;

    public DetailsAnimationTask(ProgressBinder<View> details, boolean expand, int duration) {
        view = details.view;
        this.expand = expand;
        this.duration = duration;
    }

    @Override
    public void run() {
        ((DriverPaymentActivity) view.getContext()).detailsExpanded = expand;
        view.setVisibility(expand ? View.VISIBLE : View.GONE);
        if (expand) {
            // With the pivot at the top edge and the vertical scale at zero, the view grows
            // downward to full size over the given duration in ms.
            view.setPivotY(0);
            view.setScaleY(0);
            view.animate().scaleY(1).setDuration(duration);
        }
    }
}
