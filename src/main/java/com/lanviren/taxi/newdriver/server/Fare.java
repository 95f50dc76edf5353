package com.lanviren.taxi.newdriver.server;

/** The price parts of an order and their total. */
public class Fare {
    public double flagDownFee;
    public double durationCost;
    public double distanceCost;
    public double service;
    public double discount;
    public double tips;
    public double extra;
    /** The agreed price of a fixed-price order, else 0. */
    public double fixedPrice;
    public double total;
}
