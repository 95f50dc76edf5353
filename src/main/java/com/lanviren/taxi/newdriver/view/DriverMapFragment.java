/*
 * Maps string style names to map point styles for the driver map. createPointStyle picks a
 * drawable and colors for each name and fetches the pin image from the inherited pinImageCache,
 * keyed by a PinStyle or a ColoredPinStyle. It then hands the previous style for the point to the
 * inherited create helpers. The circle names build a CircleStyle with fill and stroke colors.
 * TEXT_MARKER instead renders the previous style's text into a fresh bitmap on every call,
 * bypassing the cache, and any unlisted name throws.
 */
package com.lanviren.taxi.newdriver.view;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.content.ContextCompat;

import com.google.maps.android.ui.IconGenerator;
import common.framework.client.app.map.style.CircleStyle;
import common.framework.client.app.map.style.PinImage;
import common.framework.client.app.map.style.PinStyle;
import common.framework.client.app.map.style.PointStyle;
import common.framework.ui.base.view.BaseMapFragment;

import java.util.Objects;

import us.com.wabtransportusa.driver.R;

public class DriverMapFragment extends BaseMapFragment {
    @Override
    public PointStyle createPointStyle(String style, PointStyle oldPointStyle) {
        // Switching on a String throws NullPointerException for a null style, so callers must
        // always pass a name.
        switch (style) {
            case "MY_LOCATION":
                PinImage stylePinImage = this.pinImageCache.get(new PinStyle(R.drawable.ic_pin_mylocation_d_a));
                int myLocationFill = ContextCompat.getColor(getContext(), R.color.color_maps_indicator_me_fill);
                int myLocationStroke = ContextCompat.getColor(getContext(), R.color.color_maps_indicator_me_stroke);

                // The previous style is only handed on when it is already a CircleStyle; any other
                // previous style, or none, gets a brand-new CircleStyle.
                if (oldPointStyle != null && oldPointStyle instanceof CircleStyle) {
                    return createCirclePointStyle(oldPointStyle, stylePinImage, myLocationFill, myLocationStroke);
                } else {
                    return new CircleStyle(stylePinImage, myLocationFill, myLocationStroke);
                }
            case "PASSENGER_LOCATION":
                // Reuses the my-location fill and stroke colors, but passes the previous style to
                // createCirclePointStyle whatever its type.
                return createCirclePointStyle(oldPointStyle, this.pinImageCache.get(new PinStyle(R.drawable.ic_pin_passenger_tiny_a)), ContextCompat.getColor(getContext(), R.color.color_maps_indicator_me_fill), ContextCompat.getColor(getContext(), R.color.color_maps_indicator_me_stroke));
            case "STOP_WAYPOINT":
                return createImagePointStyle(oldPointStyle, this.pinImageCache.get(new PinStyle(R.drawable.ic_pin_middle_dropoff)));
            case "WAYPOINT_ORDER":
                return createImagePointStyle(oldPointStyle, this.pinImageCache.get(new PinStyle(R.drawable.ic_pin_check_a)));
            case "PICKUP_LOCATION":
                return createImagePointStyle(oldPointStyle, this.pinImageCache.get(new ColoredPinStyle(R.drawable.ic_pin_pickup, R.color.primary_color)));
            case "PICKUP_CURRENT_LOCATION":
                return createImagePointStyle(oldPointStyle, this.pinImageCache.get(new ColoredPinStyle(R.drawable.ic_pin_pickup_current, R.color.primary_color)));
            case "FINAL_DROPOFF_LOCATION":
            // Both dropoff names fall through to the same pin, so they look identical on the map.
            case "REAL_DROPOFF_LOCATION":
                return createImagePointStyle(oldPointStyle, this.pinImageCache.get(new ColoredPinStyle(R.drawable.ic_pin_dropoff, R.color.primary_color)));
            case "FINAL_DROPOFF_CURRENT_LOCATION":
                return createImagePointStyle(oldPointStyle, this.pinImageCache.get(new ColoredPinStyle(R.drawable.ic_pin_dropoff_current, R.color.primary_color)));
            case "MIDDLE_DROPOFF_LOCATION":
                return createImagePointStyle(oldPointStyle, this.pinImageCache.get(new ColoredPinStyle(R.drawable.ic_pin_middle_dropoff, R.color.primary_color)));
            case "MIDDLE_DROPOFF_CURRENT_LOCATION":
                return createImagePointStyle(oldPointStyle, this.pinImageCache.get(new ColoredPinStyle(R.drawable.ic_pin_middle_dropoff_current, R.color.primary_color)));
            case "TEXT_MARKER":
                // With no previous style the marker text is empty, which still yields a small
                // blank pin.
                String text = "";
                if (oldPointStyle != null) {
                    text = oldPointStyle.text;
                }

                IconGenerator pinViewCreator = new IconGenerator(getContext());
                pinViewCreator.setColor(ContextCompat.getColor(getContext(), R.color.primary_color));

                Context context = getContext();
                pinViewCreator.setTextAppearance(context, R.style.style_text_white_text_regular);

                // makeIcon measures the view at its natural size, so the bitmap grows with the
                // text length, and draws it on a transparent bitmap so only the pin shape shows.
                Bitmap b = pinViewCreator.makeIcon(text);

                return createImagePointStyle(oldPointStyle, new PinImage(b, 0.5f, 1.0f));
            case "DRIVER_LOCATION_ONLINE":
                return createImagePointStyle(oldPointStyle, this.pinImageCache.get(new PinStyle(R.drawable.ic_pin_driver_online_a)));
            case "DRIVER_LOCATION_BUSY":
                return createImagePointStyle(oldPointStyle, this.pinImageCache.get(new PinStyle(R.drawable.ic_pin_driver_busy_a)));
            case "DRIVER_LOCATION_WORKING_RADIUS":
                stylePinImage = this.pinImageCache.get(new PinStyle(R.drawable.ic_pin_mylocation_d_a));
                context = getContext();
                // getContext() is null when the fragment is detached, so this fails fast with
                // NullPointerException before any color lookup.
                Objects.requireNonNull(context);
                // Worked example: a stroke of 0xFF3366CC becomes a fill of 0x1A3366CC, i.e. alpha
                // 26 of 255 over the same RGB.
                int strokeColor = ContextCompat.getColor(context, R.color.color_maps_indicator_driver_working_radius_stroke);
                // Stroke color with its alpha replaced by about 10% opacity
                int fillColor = (0x00ffffff & strokeColor) | 0x1A000000;

                if (oldPointStyle != null && oldPointStyle instanceof CircleStyle) {
                    return createCirclePointStyle(oldPointStyle, stylePinImage, fillColor, strokeColor);
                } else {
                    return new CircleStyle(stylePinImage, fillColor, strokeColor);
                }
            // Any name not listed above, including a misspelled one, ends up here.
            default:
                throw new IllegalArgumentException("Unknown map point style: " + style);
        }
    }

    /**
     * A cache key that adds a color resource to the drawable, so one drawable paired with
     * different colors gets separate cache entries. As a non-static inner class, each instance
     * keeps a reference to its fragment.
     */
    public class ColoredPinStyle extends PinStyle {
        public final int color;

        public ColoredPinStyle(int drawableRes, int color) {
            super(drawableRes);
            this.color = color;
        }

        /**
         * Each lookup builds a new key object, so a cached image is found only if equals treats
         * two keys with the same drawable and color as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ColoredPinStyle)) return false;
            // The base comparison covers drawableRes; without it, keys differing only in drawable
            // would match.
            if (!super.equals(o)) return false;

            ColoredPinStyle that = (ColoredPinStyle) o;

            if (color != that.color) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Combines both fields, e.g. drawableRes 7 and color 3 give 31 * 7 + 3 = 220; keys
            // that are equal under equals therefore always get the same hash.
            int result = drawableRes;
            result = 31 * result + color;
            return result;
        }
    }
}
