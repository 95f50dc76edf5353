package com.lanviren.taxi.newdriver.server;

/** A point on the map; for other drivers, whether they are busy; for demand, its weight. */
public class Position {
    public double lat;
    public double lng;
    public boolean busy;
    public int weight;
}
