package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/** Stands in for Google Maps' camera changes (Google Maps cannot render here): zoom steps within 2..21, moves. */
public final class CameraUpdateFactory {
    public static CameraUpdate zoomIn() {
        return p -> new CameraPosition(p.target, Math.min(21, p.zoom + 1));
    }

    public static CameraUpdate zoomOut() {
        return p -> new CameraPosition(p.target, Math.max(2, p.zoom - 1));
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return p -> new CameraPosition(target, p.zoom);
    }
}
