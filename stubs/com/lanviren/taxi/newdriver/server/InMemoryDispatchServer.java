package com.lanviren.taxi.newdriver.server;

import java.util.List;

/** Stand-in for the dispatch server: being written; every call throws until then. */
public class InMemoryDispatchServer implements DispatchServer {
    public static InMemoryDispatchServer load() { return new InMemoryDispatchServer(); }
    @Override public Driver driver() { throw new UnsupportedOperationException(); }
    @Override public void setOnline(boolean online) { throw new UnsupportedOperationException(); }
    @Override public int changeWorkingRadius(int steps) { throw new UnsupportedOperationException(); }
    @Override public void setFutureOrdersWhenOffline(boolean enabled) { throw new UnsupportedOperationException(); }
    @Override public ShiftTotals shiftTotals() { throw new UnsupportedOperationException(); }
    @Override public List<Position> otherDrivers() { throw new UnsupportedOperationException(); }
    @Override public List<Position> demand() { throw new UnsupportedOperationException(); }
    @Override public long cooldownRemainingMillis() { throw new UnsupportedOperationException(); }
    @Override public void sendSos() { throw new UnsupportedOperationException(); }
    @Override public List<Order> scheduledOrders() { throw new UnsupportedOperationException(); }
    @Override public int newScheduledOrders() { throw new UnsupportedOperationException(); }
    @Override public Order order(String id) { throw new UnsupportedOperationException(); }
    @Override public Order activeOrder() { throw new UnsupportedOperationException(); }
    @Override public Order viewOrder(String id) { throw new UnsupportedOperationException(); }
    @Override public void acceptOrder(String id) { throw new UnsupportedOperationException(); }
    @Override public void cancelOrder(String id, String reason) { throw new UnsupportedOperationException(); }
    @Override public void startOrder(String id) { throw new UnsupportedOperationException(); }
    @Override public Order advanceOrder(String id) { throw new UnsupportedOperationException(); }
    @Override public Taximeter taximeter(String id) { throw new UnsupportedOperationException(); }
    @Override public Fare fare(String id) { throw new UnsupportedOperationException(); }
    @Override public void addExtra(String id, double amount) { throw new UnsupportedOperationException(); }
    @Override public void pay(String id, PaymentMethod method) { throw new UnsupportedOperationException(); }
    @Override public PaymentState paymentState(String id) { throw new UnsupportedOperationException(); }
    @Override public void ratePassenger(String id, int stars) { throw new UnsupportedOperationException(); }
    @Override public List<Order> history(int offset, int limit) { throw new UnsupportedOperationException(); }
    @Override public Registration registration() { throw new UnsupportedOperationException(); }
    @Override public void registrationShown() { throw new UnsupportedOperationException(); }
}
