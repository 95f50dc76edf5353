/*
 * Two final text lines, set once; BaseActivity joins them with a comma for a map search.
 */
package core.platform.taxi.model.address;

/** An order's address, as shown. */
public class Address {
    public final String line1;
    public final String line2;

    public Address(String line1, String line2) {
        this.line1 = line1;
        this.line2 = line2;
    }
}
