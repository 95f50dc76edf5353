package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.function.UnaryOperator;

/** Stands in for Google Maps' camera change (Google Maps cannot render here). */
public interface CameraUpdate extends UnaryOperator<CameraPosition> {
}
