package common.platform.taxi.domain.geo;

/** A point to show on the map: where, its style name, its text and a radius in metres (0 for none). */
public class MapPoint {
    public final double lat;
    public final double lng;
    public final String style;
    public final String text;
    public final double radius;

    public MapPoint(double lat, double lng, String style, String text, double radius) {
        this.lat = lat;
        this.lng = lng;
        this.style = style;
        this.text = text;
        this.radius = radius;
    }
}
