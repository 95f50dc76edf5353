// Stands in for Google Maps' marker, as Google Maps cannot render here.
package com.google.android.gms.maps.model;

import java.util.List;

/** A marker on the map. */
public final class Marker {
    private final List<Marker> map;
    private final MarkerOptions options;

    public Marker(List<Marker> map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void remove() {
        map.remove(this);
    }
}
