package com.lanviren.taxi.newdriver.server;

/** An order's trip so far: distance, time and money. */
public class Taximeter {
    public double distanceKm;
    public long durationMillis;
    public double money;
}
