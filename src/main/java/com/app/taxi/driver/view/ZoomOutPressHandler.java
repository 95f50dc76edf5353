package com.app.taxi.driver.view;

import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

import java.util.function.Consumer;

/** Starts zooming the map out when the button is pressed and stops on release. */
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
