// Stands in for Google Maps' marker options, as Google Maps cannot render here.
package com.google.android.gms.maps.model;

/** What a new marker looks like. */
public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    float anchorU, anchorV;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }
}
