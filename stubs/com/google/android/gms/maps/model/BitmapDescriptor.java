package com.google.android.gms.maps.model;

/** Stands in for Google Maps' marker image (Google Maps cannot render here). */
public final class BitmapDescriptor {
}
