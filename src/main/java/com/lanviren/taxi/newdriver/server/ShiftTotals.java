package com.lanviren.taxi.newdriver.server;

/** The current shift: how long, how many rides, how far and how much earned. */
public class ShiftTotals {
    public long durationMillis;
    public int rides;
    public double distanceKm;
    public double earned;
}
