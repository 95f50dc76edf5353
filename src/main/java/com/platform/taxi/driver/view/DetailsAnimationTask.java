package com.platform.taxi.driver.view;

import android.view.View;

import com.lanviren.taxi.newdriver.view.DriverPaymentActivity;
import com.platform.android.view.binder.ProgressBinder;

/** Opens or closes the payment details from their top edge and records it on the screen. */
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
        view.setPivotY(0);
        if (expand) {
            view.setScaleY(0);
            view.setVisibility(View.VISIBLE);
        }
        view.animate().scaleY(expand ? 1 : 0).setDuration(duration)
                .withEndAction(() -> view.setVisibility(expand ? View.VISIBLE : View.GONE));
    }
}
