/*
 * Keeps the cards from hiding the map: on each layout of the cards it pads the map fragment's view
 * at the bottom by the cards' height, e.g. bottom 900 minus top 600 gives 300.
 */
package com.app.taxi.driver.view;

import android.view.View;

import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

/** Pads the map's bottom by the height of the cards over it. */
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
