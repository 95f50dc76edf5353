package com.app.taxi.driver.view;

import android.view.View;

import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

/** Pads the bottom of the map by the height of the cards over it, so its points stay in sight. */
public class CardsLayoutListener implements View.OnLayoutChangeListener {
    private final DriverOnTheWayActivity activity;

    public CardsLayoutListener(DriverOnTheWayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View cards, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        activity.mapFragmentHost.getView().setPadding(0, 0, 0, bottom - top);
    }
}
