/*
 * Keeps the on/off state in a field that subclasses draw through updateView. setChecked changes it
 * without a report, while a tap, once a change callback is set, flips it, redraws and reports the
 * new value.
 */
package common.platform.android.ui.widget;

import android.app.Activity;
import android.view.View;

import common.platform.android.ui.listener.ClickListenerAdapter;
import common.platform.core.client.view.ToggleView;

import java.util.function.Consumer;

/** An on/off view that a tap flips; {@link #updateView()} shows the state. */
public abstract class ToggleWidget<V extends View> extends VisibilityWidget<V> implements ToggleView {
    public boolean checked;
    public Consumer<Boolean> changeCallback;

    public ToggleWidget(V view) {
        super(view);
    }

    public ToggleWidget(Activity activity, int id) {
        super(activity, id);
    }

    @Override
    public void setChecked(boolean checked) {
        // Does not call the change callback, so setting the state from code sends no report.
        this.checked = checked;
        updateView();
    }

    public abstract void updateView();

    @Override
    public void setChangeCallback(Consumer<Boolean> f) {
        changeCallback = f;
        // The click listener is installed only here, so taps do nothing until a callback is set.
        view.setOnClickListener(new ClickListenerAdapter(this::toggle));
    }

    public void toggle() {
        checked = !checked;
        updateView();
        // changeCallback must be set before toggle is called directly, or this throws
        // NullPointerException.
        changeCallback.accept(checked);
    }
}
