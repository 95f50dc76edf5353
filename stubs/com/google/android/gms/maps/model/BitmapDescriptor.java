package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** Stands in for Google Maps' marker image (Google Maps cannot render here). */
public final class BitmapDescriptor {
    public final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
