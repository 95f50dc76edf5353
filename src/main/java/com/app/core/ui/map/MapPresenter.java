package com.app.core.ui.map;

import com.app.taxi.presentation.screen.ScreenPresenter;
import com.lanviren.taxi.newdriver.server.Order;

/** Draws a screen's points on its map. */
public interface MapPresenter extends ScreenPresenter {
    /** Draws the order's stops, marking the one being driven to. */
    void showOrder(Order order);
}
