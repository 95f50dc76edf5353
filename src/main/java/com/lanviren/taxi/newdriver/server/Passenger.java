package com.lanviren.taxi.newdriver.server;

/** The passenger of an order. */
public class Passenger {
    public String name;
    public String phone;
    /** Whether a charge on the passenger's card goes through. */
    public boolean cardValid;
}
