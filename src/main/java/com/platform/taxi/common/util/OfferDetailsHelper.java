package com.platform.taxi.common.util;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

/** Prepares a details panel that opens and closes. */
public final class OfferDetailsHelper {
    /** Hides the panel; the views around it move over the duration when it opens or closes. */
    public static void prepareExpandable(View view, int duration) {
        view.setVisibility(View.GONE);
        LayoutTransition transition = new LayoutTransition();
        transition.setDuration(duration);
        ((ViewGroup) view.getParent()).setLayoutTransition(transition);
    }
}
