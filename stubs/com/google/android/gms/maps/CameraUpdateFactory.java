// Stands in for Google Maps' camera update factory, as Google Maps cannot render here.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/** Makes camera updates: zoom steps within Google's zoom range, and moves. */
public final class CameraUpdateFactory {
    private static final float MIN_ZOOM = 2, MAX_ZOOM = 21;

    public static CameraUpdate zoomIn() {
        return new CameraUpdate(p -> new CameraPosition(p.target, Math.min(MAX_ZOOM, p.zoom + 1)));
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate(p -> new CameraPosition(p.target, Math.max(MIN_ZOOM, p.zoom - 1)));
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(p -> new CameraPosition(target, p.zoom));
    }
}
