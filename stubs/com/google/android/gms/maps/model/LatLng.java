// Stands in for Google Maps' LatLng, as Google Maps cannot render here.
package com.google.android.gms.maps.model;

/** A place in degrees. */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
