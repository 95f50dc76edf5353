package core.platform.data;

/** One part of an order's price, as shown: what it is for and how much. */
public class Fee {
    public final String name;
    public final String amount;

    public Fee(String name, String amount) {
        this.name = name;
        this.amount = amount;
    }
}
