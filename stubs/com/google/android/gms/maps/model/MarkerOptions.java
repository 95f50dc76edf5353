package com.google.android.gms.maps.model;

/** Stands in for Google Maps' new-marker options (Google Maps cannot render here). */
public final class MarkerOptions {
    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        return this;
    }
}
