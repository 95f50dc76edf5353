package com.google.android.gms.maps.model;

import java.util.List;

/** Stands in for Google Maps' marker (Google Maps cannot render here). */
public final class Marker {
    private final List<Marker> map;
    private Object tag;

    public Marker(List<Marker> map) {
        this.map = map;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void remove() {
        map.remove(this);
    }
}
