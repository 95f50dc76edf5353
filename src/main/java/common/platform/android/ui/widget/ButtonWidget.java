/*
 * Wraps a view as a button widget: visibility comes from the base class, and the label, enabled
 * state and click action go straight to the view.
 */
package common.platform.android.ui.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import common.platform.android.ui.listener.ClickListenerAdapter;
import common.platform.core.client.view.ButtonView;

/** A tappable view; a text view shows the label itself. */
public class ButtonWidget<V extends View> extends VisibilityWidget<V> implements ButtonView {
    public ButtonWidget(V view) {
        super(view);
    }

    public ButtonWidget(Activity activity, int id) {
        super(activity, id);
    }

    /**
     * The view must be a TextView, or this cast throws ClassCastException.
     */
    @Override
    public void setValue(String value) {
        ((TextView) view).setText(value);
    }

    @Override
    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }

    /**
     * Replaces any earlier click listener on the view.
     */
    @Override
    public void setClickHandler(Runnable handler) {
        view.setOnClickListener(new ClickListenerAdapter(handler));
    }
}
