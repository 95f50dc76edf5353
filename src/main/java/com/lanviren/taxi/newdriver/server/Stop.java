package com.lanviren.taxi.newdriver.server;

/** One address of an order: the pickup first, then the drop-offs. */
public class Stop {
    public String line1;
    public String line2;
    public double lat;
    public double lng;
}
