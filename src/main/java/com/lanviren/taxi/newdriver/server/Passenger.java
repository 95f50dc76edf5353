package com.lanviren.taxi.newdriver.server;

public class Passenger {
    public String name;
    public String phone;
    public String avatar;
    public float rating;
    /** Whether a charge on the passenger's card goes through. */
    public boolean cardValid;
}
