package com.lanviren.taxi.newdriver.server;

import java.util.List;

/** An order as the server keeps it. Times are in epoch milliseconds, 0 when not yet reached. */
public class Order {
    public String id;
    public OrderState state;
    public long pickupTime;
    /** The pickup's time zone, for the local-time hint. */
    public String timeZone;
    public String channel;
    public boolean fixedPrice;
    /** The fixed price, or the estimate of a taximeter order. */
    public double price;
    /** Another driver that has taken the order, or null. */
    public String takenBy;
    public boolean seen;
    public Passenger passenger;
    public String message;
    public List<Stop> stops;
    /** The stop being driven to. */
    public int nextStop;
    public long tripStartedAt;
    public long finishedAt;
    /** Distance of the legs driven in the trip. */
    public double tripDistanceKm;
    public double extra;
    public double tips;
    public double discount;
    public PaymentMethod paymentMethod;
    public PaymentState paymentState = PaymentState.NONE;
    public long paymentStartedAt;
    public String cancelReason;
    public double cancellationFee;
    public int passengerRating;
}
