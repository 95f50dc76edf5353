package com.google.android.gms.maps.model;

/** Stands in for Google Maps' new-circle options (Google Maps cannot render here). */
public final class CircleOptions {
    double radius;
    int strokeColor;

    public CircleOptions center(LatLng center) {
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int color) {
        return this;
    }

    public CircleOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }
}
