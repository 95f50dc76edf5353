package com.lanviren.taxi.newdriver.server;

import java.util.List;

/** The driver's account and settings as the server keeps them. */
public class Driver {
    public String name;
    public String phone;
    public String email;
    public String car;
    public String licencePlate;
    public double credit;
    /** Credit needed to go online. */
    public double minimumCredit;
    public double balance;
    public boolean online;
    public boolean futureOrdersWhenOffline;
    public int workingRadius;
    public int minRadius;
    public int maxRadius;
    public int radiusStep;
    public List<String> channels;
    public Position position;
    public String cooldownTitle;
}
