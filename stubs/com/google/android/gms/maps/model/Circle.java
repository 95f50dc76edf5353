// Stands in for Google Maps' circle, as Google Maps cannot render here.
package com.google.android.gms.maps.model;

import java.util.List;

/** A circle on the map. */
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

    public int getFillColor() {
        return options.fillColor;
    }

    public int getStrokeColor() {
        return options.strokeColor;
    }

    public void remove() {
        map.remove(this);
    }
}
