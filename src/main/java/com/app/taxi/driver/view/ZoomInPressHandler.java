/*
 * Starts or stops the activity's zoom-in task on its handler. Any pending post of it is removed
 * first, so a repeated press doesn't queue a second copy.
 */
package com.app.taxi.driver.view;

import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

import java.util.function.Consumer;

/** Zooms the map in while its button is held. */
public class ZoomInPressHandler implements Consumer<Boolean> {
    private final DriverOnTheWayActivity activity;

    public ZoomInPressHandler(DriverOnTheWayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean pressed) {
        activity.handler.removeCallbacks(activity.zoomInUpdater);
        if (pressed) {
            activity.handler.post(activity.zoomInUpdater);
        }
    }
}
