package common.platform.taxi.app.activity;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import us.com.wabtransportusa.driver.R;

/** A screen's side menu: a drawer that the menu icon in the toolbar opens. */
public class SideMenu {
    public final DrawerLayout drawer;
    public final IconDrawable iconDrawable;

    public SideMenu(AppCompatActivity activity) {
        drawer = activity.findViewById(R.id.side_menu_layout);
        iconDrawable = new IconDrawable(activity.getResources());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(iconDrawable);
        toolbar.setNavigationContentDescription(R.string.side_menu_open);
        toolbar.setNavigationOnClickListener(v -> open());
    }

    public void open() {
        drawer.openDrawer(GravityCompat.START);
    }

    public void close() {
        drawer.closeDrawer(GravityCompat.START);
    }

    public boolean isOpen() {
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    /** The menu icon: three white bars, and {@link #text} in a red badge when it is not empty. */
    public static class IconDrawable extends Drawable {
        public String text;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final int size;

        public IconDrawable(Resources resources) {
            size = Math.round(24 * resources.getDisplayMetrics().density);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float w = b.width();
            float h = b.height();
            paint.setColor(Color.WHITE);
            for (int i = 0; i < 3; i++) {
                float top = b.top + h * (0.25f + 0.22f * i);
                canvas.drawRect(b.left + w * 0.15f, top, b.left + w * 0.85f, top + h * 0.1f, paint);
            }
            if (text != null && !text.isEmpty()) {
                float r = h * 0.3f;
                float cx = b.right - r;
                float cy = b.top + r;
                paint.setColor(Color.RED);
                canvas.drawCircle(cx, cy, r, paint);
                paint.setColor(Color.WHITE);
                paint.setTextSize(r * 1.3f);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
            }
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
