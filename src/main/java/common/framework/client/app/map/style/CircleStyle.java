package common.framework.client.app.map.style;

/** A pin with a circle around its point (the point's radius), in these fill and stroke colours. */
public class CircleStyle extends PointStyle {
    public int fillColor;
    public int strokeColor;

    public CircleStyle(PinImage pinImage, int fillColor, int strokeColor) {
        super(pinImage);
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
    }
}
