/*
 * Wires a drawer layout to an activity's toolbar: the toolbar's navigation icon opens the drawer
 * from its start edge, and the screen asks whether it is open so it can close it on back. The icon
 * can carry a short text in a red badge.
 */
package common.platform.taxi.app.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import us.com.wabtransportusa.driver.R;

/** A screen's side menu: a drawer that the menu icon in the toolbar opens. */
public class SideMenu {
    public final DrawerLayout drawer;
    public final IconDrawable iconDrawable;

    /**
     * Looks up the drawer and toolbar by id in the activity's content, so it must run after the
     * activity has set its layout, and both ids must be present there.
     */
    public SideMenu(AppCompatActivity activity) {
        drawer = activity.findViewById(R.id.side_menu_layout);
        iconDrawable = new IconDrawable(activity);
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

    /** The menu icon, with {@link #text} in a red badge when it is not empty. */
    public static class IconDrawable extends DrawerArrowDrawable {
        public String text;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public IconDrawable(Context context) {
            super(context);
            setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            // Null or empty text draws the plain icon only.
            if (text != null && !text.isEmpty()) {
                Rect b = getBounds();
                // The badge sits in the top right corner with a radius of a quarter of the icon's
                // height; for 48 px bounds r is 12, so the circle is centred 12 px in from the
                // right and top edges, the text is 16.8 px and its baseline is 18 px below the
                // top.
                float r = b.height() / 4f;
                paint.setColor(Color.RED);
                canvas.drawCircle(b.right - r, b.top + r, r, paint);
                paint.setColor(Color.WHITE);
                paint.setTextSize(r * 1.4f);
                canvas.drawText(text, b.right - r, b.top + r * 1.5f, paint);
            }
        }
    }
}
