package com.lanviren.taxi.newdriver.server;

import android.os.SystemClock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the company's dispatch server, which cannot be had here. It keeps the driver, the
 * orders and the shift in memory, seeded from a JSON data file ({@code stubs/dispatch-server.json},
 * or the path in the system property {@code dispatch.data}), and computes every answer from them.
 * Its clock runs with the device's elapsed time, so a card payment settles and a taximeter ticks
 * as that time passes.
 */
public class InMemoryDispatchServer implements DispatchServer {
    public static final String DATA_PROPERTY = "dispatch.data";

    public final Driver driver = new Driver();
    public final List<Order> orders = new ArrayList<>();
    public final List<Position> otherDrivers = new ArrayList<>();
    public final List<Position> demand = new ArrayList<>();
    /** When each SOS alert reached the server. */
    public final List<Long> sosAlerts = new ArrayList<>();
    public double flagDownFee;
    public double pricePerKm;
    public double pricePerMinute;
    public double serviceFee;
    public double cancellationFee;
    public long cardProcessingMillis;
    public long shiftStartedAt;
    public long cooldownUntil;
    public Registration registration = Registration.NONE;

    private final long wallClockAtStart = System.currentTimeMillis();
    private final long elapsedAtStart = SystemClock.elapsedRealtime();

    /** Reads the data file named by the system property, or the one in stubs/. */
    public static InMemoryDispatchServer load() {
        String path = System.getProperty(DATA_PROPERTY, "stubs/dispatch-server.json");
        try {
            return new InMemoryDispatchServer(new JSONObject(
                new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read the dispatch data " + path, e);
        }
    }

    public InMemoryDispatchServer(JSONObject data) throws JSONException {
        fill(driver, data.getJSONObject("driver"));
        JSONObject tariff = data.getJSONObject("tariff");
        flagDownFee = tariff.getDouble("flagDownFee");
        pricePerKm = tariff.getDouble("pricePerKm");
        pricePerMinute = tariff.getDouble("pricePerMinute");
        serviceFee = tariff.getDouble("serviceFee");
        cancellationFee = tariff.getDouble("cancellationFee");
        cardProcessingMillis = tariff.getLong("cardProcessingSeconds") * 1000;
        shiftStartedAt = minutesFromNow(-data.optLong("shiftStartedMinutesAgo", 0));
        cooldownUntil = minutesFromNow(data.optLong("cooldownMinutes", 0));
        registration = Registration.valueOf(data.optString("registration", "NONE"));
        readList(data.getJSONArray("otherDrivers"), Position.class, otherDrivers);
        readList(data.getJSONArray("demand"), Position.class, demand);
        JSONArray orderData = data.getJSONArray("orders");
        readList(orderData, Order.class, orders);
        for (int i = 0; i < orders.size(); i++) {
            JSONObject o = orderData.getJSONObject(i);
            Order order = orders.get(i);
            order.pickupTime = minutesFromNow(o.optLong("pickupInMinutes"));
            if (o.has("finishedMinutesAgo")) {
                order.finishedAt = minutesFromNow(-o.getLong("finishedMinutesAgo"));
                order.tripStartedAt = order.finishedAt - o.getLong("tripMinutes") * 60_000;
            }
        }
    }

    /** Wall-clock time that advances with the device's elapsed time. */
    public long now() {
        return wallClockAtStart + SystemClock.elapsedRealtime() - elapsedAtStart;
    }

    private long minutesFromNow(long minutes) {
        return minutes == 0 ? 0 : now() + minutes * 60_000;
    }

    @Override
    public Driver driver() {
        return driver;
    }

    @Override
    public void setOnline(boolean online) {
        if (online && driver.balance < 0) {
            throw new ServerException(ServerException.Reason.ACCOUNT_NEGATIVE);
        }
        if (online && driver.credit < driver.minimumCredit) {
            throw new ServerException(ServerException.Reason.NOT_ENOUGH_CREDIT);
        }
        if (online && shiftStartedAt == 0) {
            shiftStartedAt = now();
        }
        driver.online = online;
    }

    @Override
    public void changeWorkingRadius(int steps) {
        int radius = driver.workingRadius + steps * driver.radiusStep;
        driver.workingRadius = Math.max(driver.minRadius, Math.min(driver.maxRadius, radius));
    }

    @Override
    public void setFutureOrdersWhenOffline(boolean enabled) {
        driver.futureOrdersWhenOffline = enabled;
    }

    @Override
    public ShiftTotals shiftTotals() {
        ShiftTotals totals = new ShiftTotals();
        if (shiftStartedAt == 0) {
            return totals;
        }
        totals.durationMillis = now() - shiftStartedAt;
        for (Order order : orders) {
            if (order.state == OrderState.PAID && order.finishedAt >= shiftStartedAt) {
                totals.rides++;
                totals.distanceKm += order.tripDistanceKm;
                totals.earned += fare(order.id).total;
            }
        }
        return totals;
    }

    @Override
    public List<Position> otherDrivers() {
        return otherDrivers;
    }

    @Override
    public List<Position> demand() {
        return demand;
    }

    @Override
    public long cooldownRemainingMillis() {
        return Math.max(0, cooldownUntil - now());
    }

    @Override
    public void sendSos() {
        sosAlerts.add(now());
    }

    @Override
    public List<Order> scheduledOrders() {
        List<Order> scheduled = new ArrayList<>();
        for (Order order : orders) {
            if (order.state == OrderState.OFFERED || order.state == OrderState.ACCEPTED) {
                scheduled.add(order);
            }
        }
        scheduled.sort(Comparator.comparingLong(o -> o.pickupTime));
        return scheduled;
    }

    @Override
    public int newScheduledOrders() {
        int count = 0;
        for (Order order : scheduledOrders()) {
            if (!order.seen) {
                count++;
            }
        }
        return count;
    }

    @Override
    public Order order(String id) {
        for (Order order : orders) {
            if (order.id.equals(id)) {
                return order;
            }
        }
        throw new ServerException(ServerException.Reason.NOT_FOUND);
    }

    @Override
    public Order activeOrder() {
        for (Order order : orders) {
            if (order.state.compareTo(OrderState.ON_THE_WAY) >= 0 && order.state.compareTo(OrderState.COMPLETED) <= 0) {
                return order;
            }
        }
        return null;
    }

    @Override
    public Order viewOrder(String id) {
        Order order = order(id);
        order.seen = true;
        return order;
    }

    @Override
    public void acceptOrder(String id) {
        Order order = inState(id, OrderState.OFFERED);
        if (order.takenBy != null) {
            throw new ServerException(ServerException.Reason.ORDER_TAKEN);
        }
        order.state = OrderState.ACCEPTED;
    }

    @Override
    public void cancelOrder(String id, String reason) {
        Order order = order(id);
        if (reason == null || reason.trim().isEmpty()) {
            throw new ServerException(ServerException.Reason.REASON_REQUIRED);
        }
        if (order.state.compareTo(OrderState.ARRIVED) > 0) {
            throw new ServerException(ServerException.Reason.WRONG_STATE);
        }
        if (order.state == OrderState.ARRIVED) {
            order.cancellationFee = cancellationFee;
        }
        order.state = OrderState.CANCELLED;
        order.cancelReason = reason;
        order.finishedAt = now();
    }

    @Override
    public void startOrder(String id) {
        Order order = inState(id, OrderState.ACCEPTED);
        if (activeOrder() != null) {
            throw new ServerException(ServerException.Reason.WRONG_STATE);
        }
        order.state = OrderState.ON_THE_WAY;
        order.seen = true;
    }

    @Override
    public Order advanceOrder(String id) {
        Order order = order(id);
        switch (order.state) {
            case ON_THE_WAY:
                order.state = OrderState.ARRIVED;
                break;
            case ARRIVED:
                order.state = OrderState.IN_TRIP;
                order.tripStartedAt = now();
                order.nextStop = 1;
                break;
            case IN_TRIP:
                order.tripDistanceKm += distanceKm(order.stops.get(order.nextStop - 1), order.stops.get(order.nextStop));
                if (order.nextStop == order.stops.size() - 1) {
                    order.state = OrderState.COMPLETED;
                    order.finishedAt = now();
                } else {
                    order.nextStop++;
                }
                break;
            default:
                throw new ServerException(ServerException.Reason.WRONG_STATE);
        }
        return order;
    }

    @Override
    public Taximeter taximeter(String id) {
        Order order = order(id);
        Taximeter taximeter = new Taximeter();
        taximeter.distanceKm = order.tripDistanceKm;
        taximeter.durationMillis = tripMillis(order);
        taximeter.money = order.fixedPrice
            ? order.price
            : money(flagDownFee + pricePerKm * taximeter.distanceKm + pricePerMinute * taximeter.durationMillis / 60_000.0);
        return taximeter;
    }

    @Override
    public Fare fare(String id) {
        Order order = order(id);
        Fare fare = new Fare();
        if (order.state == OrderState.CANCELLED) {
            fare.total = order.cancellationFee;
            return fare;
        }
        if (order.fixedPrice) {
            fare.fixedPrice = order.price;
        } else {
            fare.flagDownFee = flagDownFee;
            fare.durationCost = money(pricePerMinute * tripMillis(order) / 60_000.0);
            fare.distanceCost = money(pricePerKm * order.tripDistanceKm);
            fare.service = serviceFee;
        }
        fare.discount = order.discount;
        fare.tips = order.tips;
        fare.extra = order.extra;
        fare.total = money(fare.fixedPrice + fare.flagDownFee + fare.durationCost + fare.distanceCost + fare.service
            - fare.discount + fare.tips + fare.extra);
        return fare;
    }

    @Override
    public void addExtra(String id, double amount) {
        if (!(amount > 0)) {
            throw new ServerException(ServerException.Reason.INVALID_AMOUNT);
        }
        inState(id, OrderState.COMPLETED).extra += amount;
    }

    @Override
    public void pay(String id, PaymentMethod method) {
        Order order = inState(id, OrderState.COMPLETED);
        if (order.paymentState == PaymentState.PENDING) {
            throw new ServerException(ServerException.Reason.WRONG_STATE);
        }
        order.paymentMethod = method;
        order.paymentStartedAt = now();
        if (method == PaymentMethod.CARD) {
            order.paymentState = PaymentState.PENDING;
        } else {
            settle(order, true);
        }
    }

    @Override
    public PaymentState paymentState(String id) {
        Order order = order(id);
        if (order.paymentState == PaymentState.PENDING && now() - order.paymentStartedAt >= cardProcessingMillis) {
            settle(order, order.passenger.cardValid);
        }
        return order.paymentState;
    }

    @Override
    public void ratePassenger(String id, int stars) {
        if (stars < 1 || stars > 5) {
            throw new ServerException(ServerException.Reason.INVALID_AMOUNT);
        }
        order(id).passengerRating = stars;
    }

    @Override
    public List<Order> history(int offset, int limit) {
        List<Order> finished = new ArrayList<>();
        for (Order order : orders) {
            if (order.state == OrderState.PAID || order.state == OrderState.CANCELLED) {
                finished.add(order);
            }
        }
        finished.sort(Comparator.comparingLong((Order o) -> o.finishedAt).reversed());
        int from = Math.min(offset, finished.size());
        return new ArrayList<>(finished.subList(from, Math.min(finished.size(), from + limit)));
    }

    @Override
    public Registration registration() {
        return registration;
    }

    @Override
    public void registrationShown() {
        registration = Registration.NONE;
    }

    private Order inState(String id, OrderState state) {
        Order order = order(id);
        if (order.state != state) {
            throw new ServerException(ServerException.Reason.WRONG_STATE);
        }
        return order;
    }

    private void settle(Order order, boolean charged) {
        order.paymentState = charged ? PaymentState.SUCCESS : PaymentState.DECLINED;
        if (charged) {
            order.state = OrderState.PAID;
        }
    }

    private long tripMillis(Order order) {
        if (order.tripStartedAt == 0) {
            return 0;
        }
        return (order.state == OrderState.IN_TRIP ? now() : order.finishedAt) - order.tripStartedAt;
    }

    private static double money(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    /** Great-circle distance between two stops. */
    private static double distanceKm(Stop a, Stop b) {
        double dLat = Math.toRadians(b.lat - a.lat);
        double dLng = Math.toRadians(b.lng - a.lng);
        double h = Math.pow(Math.sin(dLat / 2), 2)
            + Math.cos(Math.toRadians(a.lat)) * Math.cos(Math.toRadians(b.lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private static <T> void readList(JSONArray array, Class<T> type, List<T> into) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            into.add(read(array.get(i), type));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T read(Object value, Class<T> type) throws JSONException {
        if (type == String.class) {
            return (T) value;
        }
        try {
            T object = type.getDeclaredConstructor().newInstance();
            fill(object, (JSONObject) value);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets each public field of the object that the JSON object names. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void fill(Object object, JSONObject json) throws JSONException {
        for (Field field : object.getClass().getFields()) {
            String name = field.getName();
            if (!json.has(name)) {
                continue;
            }
            Class<?> type = field.getType();
            try {
                if (type == int.class) {
                    field.setInt(object, json.getInt(name));
                } else if (type == double.class) {
                    field.setDouble(object, json.getDouble(name));
                } else if (type == boolean.class) {
                    field.setBoolean(object, json.getBoolean(name));
                } else if (type.isEnum()) {
                    field.set(object, Enum.valueOf((Class) type, json.getString(name)));
                } else if (type == List.class) {
                    Class<?> item = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                    List list = new ArrayList();
                    readList(json.getJSONArray(name), (Class) item, list);
                    field.set(object, list);
                } else {
                    field.set(object, read(json.get(name), type));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
