package com.app.taxi.domain.map;

import common.platform.taxi.domain.geo.MapPoint;

import java.util.List;

/** The map as the order screens' presenters draw on it. */
public interface MapWrapper {
    /** Replaces the points of one layer (e.g. the order, the driver, other drivers) with these. */
    void showPoints(String layer, List<MapPoint> points);

    /** Centres the map on this place. */
    void moveCamera(double lat, double lng);

    /** Shows or hides the traffic layer. */
    void setTrafficEnabled(boolean enabled);
}
