package common.framework.client.app.map.style;

/** The key of a cached pin image: the drawable it is drawn from. */
public class PinStyle {
    public final int drawableRes;

    public PinStyle(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((PinStyle) o).drawableRes == drawableRes;
    }

    @Override
    public int hashCode() {
        return drawableRes;
    }
}
