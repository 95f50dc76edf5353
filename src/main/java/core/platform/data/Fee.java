package core.platform.data;

/** One part of a price, as shown. */
public class Fee {
    public final String name;
    public final String amount;

    public Fee(String name, String amount) {
        this.name = name;
        this.amount = amount;
    }
}
