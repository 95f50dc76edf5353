package common.framework.client.app.map.style;

import android.graphics.Bitmap;

/** A pin's bitmap and the spot of it (fractions of its width and height) that sits on the point. */
public class PinImage {
    public final Bitmap bitmap;
    public final float anchorU;
    public final float anchorV;

    public PinImage(Bitmap bitmap, float anchorU, float anchorV) {
        this.bitmap = bitmap;
        this.anchorU = anchorU;
        this.anchorV = anchorV;
    }
}
