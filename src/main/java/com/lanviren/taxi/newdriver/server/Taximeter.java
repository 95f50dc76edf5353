package com.lanviren.taxi.newdriver.server;

public class Taximeter {
    public double distanceKm;
    public long durationMillis;
    public double money;
}
