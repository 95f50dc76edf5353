package common.framework.ui.base.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.taxi.domain.map.MapWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lanviren.taxi.newdriver.view.DriverMapFragment;

import common.framework.client.app.map.style.CircleStyle;
import common.framework.client.app.map.style.PinImage;
import common.framework.client.app.map.style.PinStyle;
import common.framework.client.app.map.style.PointStyle;
import common.platform.taxi.domain.geo.MapPoint;
import core.platform.taxi.map.listener.MapListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/** The map's fragment: draws layers of points in the styles the subclass names, reports clicks, centres on the driver. */
public abstract class BaseMapFragment extends Fragment implements MapListener {
    public GoogleMap map;

    public LruCache<PinStyle, PinImage> pinImageCache = new LruCache<PinStyle, PinImage>(32) {
        @Override
        protected PinImage create(PinStyle style) {
            Drawable drawable = ContextCompat.getDrawable(requireContext(), style.drawableRes).mutate();
            if (style instanceof DriverMapFragment.ColoredPinStyle) {
                drawable.setTint(ContextCompat.getColor(requireContext(), ((DriverMapFragment.ColoredPinStyle) style).color));
            }
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            drawable.draw(new Canvas(bitmap));
            return new PinImage(bitmap, 0.5f, 1.0f);
        }
    };

    private final List<Consumer<MapWrapper>> whenReady = new ArrayList<>();
    private final Map<String, List<PointStyle>> layerStyles = new HashMap<>();
    private final Map<String, List<Runnable>> layerRemovals = new HashMap<>();
    private Consumer<MapPoint> pointListener;
    private MapPoint myLocation;

    /** The style to draw a point of this style name in, reusing the point's previous style where it can. */
    public abstract PointStyle createPointStyle(String style, PointStyle oldPointStyle);

    /** The old style updated to this circle style if it is a circle style, else a new one. */
    public PointStyle createCirclePointStyle(PointStyle old, PinImage pinImage, int fillColor, int strokeColor) {
        if (!(old instanceof CircleStyle)) {
            return new CircleStyle(pinImage, fillColor, strokeColor);
        }
        old.pinImage = pinImage;
        ((CircleStyle) old).fillColor = fillColor;
        ((CircleStyle) old).strokeColor = strokeColor;
        return old;
    }

    /** The old style updated to this pin if it is a plain pin style, else a new one. */
    public PointStyle createImagePointStyle(PointStyle old, PinImage pinImage) {
        if (old == null || old instanceof CircleStyle) {
            return new PointStyle(pinImage);
        }
        old.pinImage = pinImage;
        return old;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map = new GoogleMap();
        map.setOnMarkerClickListener(marker -> {
            if (pointListener != null) {
                pointListener.accept((MapPoint) marker.getTag());
            }
            return true;
        });
        whenReady.forEach(consumer -> consumer.accept(this));
        whenReady.clear();
        View view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(0xFFEEECE4);
        return view;
    }

    /** A click on it centres the map on the driver's last shown place. */
    public void setMyLocationButton(ImageView button) {
        button.setOnClickListener(v -> {
            if (myLocation != null) {
                moveCamera(myLocation.lat, myLocation.lng);
            }
        });
    }

    /** Told of each click on a drawn point. */
    public void setPointListener(Consumer<MapPoint> listener) {
        pointListener = listener;
    }

    /** Runs the consumer now if the map exists, else once it does. */
    public void whenMapReady(Consumer<MapWrapper> consumer) {
        if (map != null) {
            consumer.accept(this);
        } else {
            whenReady.add(consumer);
        }
    }

    /** The same for the other screens' map interface. */
    public void runWhenMapReady(Consumer<MapListener> consumer) {
        whenMapReady(map -> consumer.accept(this));
    }

    @Override
    public void showPoints(String layer, List<MapPoint> points) {
        List<PointStyle> oldStyles = layerStyles.getOrDefault(layer, new ArrayList<>());
        List<Runnable> removals = layerRemovals.getOrDefault(layer, new ArrayList<>());
        removals.forEach(Runnable::run);
        removals.clear();
        List<PointStyle> styles = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            MapPoint point = points.get(i);
            // The point's earlier style, or a bare one, carries its text into the style it is made into.
            PointStyle old = i < oldStyles.size() ? oldStyles.get(i) : new PointStyle(null);
            old.text = point.text;
            PointStyle style = createPointStyle(point.style, old);
            styles.add(style);
            LatLng place = new LatLng(point.lat, point.lng);
            Marker marker = map.addMarker(new MarkerOptions().position(place)
                    .icon(BitmapDescriptorFactory.fromBitmap(style.pinImage.bitmap)).anchor(style.pinImage.anchorU, style.pinImage.anchorV));
            marker.setTag(point);
            removals.add(marker::remove);
            if (style instanceof CircleStyle && point.radius > 0) {
                CircleStyle circle = (CircleStyle) style;
                removals.add(map.addCircle(new CircleOptions().center(place).radius(point.radius)
                        .fillColor(circle.fillColor).strokeColor(circle.strokeColor))::remove);
            }
            if ("MY_LOCATION".equals(point.style)) {
                myLocation = point;
            }
        }
        layerStyles.put(layer, styles);
        layerRemovals.put(layer, removals);
    }

    @Override
    public void moveCamera(double lat, double lng) {
        map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(lat, lng)));
    }

    @Override
    public void setTrafficEnabled(boolean enabled) {
        map.setTrafficEnabled(enabled);
    }
}
