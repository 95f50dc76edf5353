package com.google.android.gms.maps.model;

import java.util.List;

/** Stands in for Google Maps' circle (Google Maps cannot render here). */
public final class Circle {
    private final List<Circle> map;
    private final CircleOptions options;

    public Circle(List<Circle> map, CircleOptions options) {
        this.map = map;
        this.options = options;
    }

    public double getRadius() {
        return options.radius;
    }

    public int getStrokeColor() {
        return options.strokeColor;
    }

    public void remove() {
        map.remove(this);
    }
}
