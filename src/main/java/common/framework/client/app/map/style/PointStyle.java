package common.framework.client.app.map.style;

/** How one map point is drawn: its pin image and its text. */
public class PointStyle {
    public PinImage pinImage;
    public String text;

    public PointStyle(PinImage pinImage) {
        this.pinImage = pinImage;
    }
}
