/*
 * Moves a view vertically between an expanded and a collapsed Y, both read from the view's current
 * top. The active flag decides whether expand and collapse move it at all, and whether moveTo
 * animates or jumps.
 */
package common.platform.android.ui.widget;

import android.app.Activity;
import android.view.View;

import common.platform.android.ui.listener.ClickListenerAdapter;
import common.platform.core.client.view.PanelView;

/** A panel sliding between two Ys; an inactive one stays where the layout puts it. */
public class PanelWidget<V extends View> extends VisibilityWidget<V> implements PanelView {
    public boolean active;
    public final int duration;

    public PanelWidget(V view, boolean active, int duration) {
        super(view);
        this.active = active;
        this.duration = duration;
    }

    public PanelWidget(Activity activity, int id, boolean active, int duration) {
        this(activity.<V>findViewById(id), active, duration);
    }

    public float getExpandedY() {
        return view.getTop();
    }

    public float getCollapsedY() {
        return view.getTop();
    }

    @Override
    public void expand() {
        // An inactive panel ignores expand and collapse entirely, so the setY branch in moveTo
        // runs only on direct calls.
        if (active) {
            moveTo(getExpandedY());
        }
    }

    @Override
    public void collapse() {
        if (active) {
            moveTo(getCollapsedY());
        }
    }

    /**
     * Active panels animate to y over duration ms; inactive ones jump there at once.
     */
    public void moveTo(float y) {
        if (active) {
            view.animate().y(y).setDuration(duration).start();
        } else {
            view.setY(y);
        }
    }

    @Override
    public void setState(State state) {
        // Any state other than EXPANDED collapses the panel.
        if (state == State.EXPANDED) {
            expand();
        } else {
            collapse();
        }
    }

    @Override
    public void setClickHandler(Runnable handler) {
        view.setOnClickListener(new ClickListenerAdapter(handler));
    }
}
