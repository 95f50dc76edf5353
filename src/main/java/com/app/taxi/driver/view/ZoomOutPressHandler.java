/*
 * Starts or stops the activity's zoom-out task on its handler. A pending post of it is always
 * removed first, so presses never stack two copies.
 */
package com.app.taxi.driver.view;

import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

import java.util.function.Consumer;

/** Zooms the map out while its button is held. */
public class ZoomOutPressHandler implements Consumer<Boolean> {
    private final DriverOnTheWayActivity activity;

    public ZoomOutPressHandler(DriverOnTheWayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean pressed) {
        activity.handler.removeCallbacks(activity.zoomOutUpdater);
        if (pressed) {
            activity.handler.post(activity.zoomOutUpdater);
        }
    }
}
