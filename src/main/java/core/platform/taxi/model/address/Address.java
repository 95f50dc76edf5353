package core.platform.taxi.model.address;

/** One address of an order as a row shows it, with its place on the map. */
public class Address {
    public final String line1;
    public final String line2;
    public final double lat;
    public final double lng;

    public Address(String line1, String line2, double lat, double lng) {
        this.line1 = line1;
        this.line2 = line2;
        this.lat = lat;
        this.lng = lng;
    }
}
