package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** Stands in for Google Maps' marker image factory (Google Maps cannot render here). */
public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor();
    }
}
