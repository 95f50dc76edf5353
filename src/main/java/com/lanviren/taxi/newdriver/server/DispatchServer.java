package com.lanviren.taxi.newdriver.server;

import java.util.List;

/**
 * The company's dispatch server, with only the calls the presenters make. A refused call throws
 * {@link ServerException} with the reason.
 */
public interface DispatchServer {
    // Driver, status and the main screen

    Driver driver();

    /** Going online is refused without enough credit or with a negative account. */
    void setOnline(boolean online);

    /** Moves the working radius by whole steps within the bounds. */
    void changeWorkingRadius(int steps);

    void setFutureOrdersWhenOffline(boolean enabled);

    ShiftTotals shiftTotals();

    /** Other drivers near this one. */
    List<Position> otherDrivers();

    /** Demand areas, for the heatmap. */
    List<Position> demand();

    /** Milliseconds left of the cooldown; 0 when there is none. */
    long cooldownRemainingMillis();

    void sendSos();

    // Orders

    /** Scheduled orders that are offered or accepted and not started, by pickup time. */
    List<Order> scheduledOrders();

    /** How many scheduled orders the driver has not looked at yet. */
    int newScheduledOrders();

    Order order(String id);

    /** The order being driven (started, not yet paid), or null. */
    Order activeOrder();

    /** Marks the order seen and returns it. */
    Order viewOrder(String id);

    /** Refused when another driver has taken the order. */
    void acceptOrder(String id);

    /** Drops an offered or accepted order; after arrival a fee is charged. A reason is required. */
    void cancelOrder(String id, String reason);

    /** Starts an accepted order: the driver is on the way to the pickup. */
    void startOrder(String id);

    /** Arrive, start trip, next stop, complete: moves the order one state on and returns it. */
    Order advanceOrder(String id);

    /** Distance, time and money of the trip so far. */
    Taximeter taximeter(String id);

    /** The price parts and the total. */
    Fare fare(String id);

    /** Adds an extra amount; an amount that is not above zero is refused. */
    void addExtra(String id, double amount);

    /** Records the payment; a card payment stays pending until the card is charged. */
    void pay(String id, PaymentMethod method);

    /** The payment's state; a pending card payment settles once its processing time is over. */
    PaymentState paymentState(String id);

    void ratePassenger(String id, int stars);

    /** Finished orders (paid or cancelled), newest first. */
    List<Order> history(int offset, int limit);

    // Registration

    /** The finished registration not yet shown to the driver, or NONE. */
    Registration registration();

    void registrationShown();
}
