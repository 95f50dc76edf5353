/*
 * Base for on/off elements. setChecked stores the state in the public checked field, then calls
 * the subclass's updateView to draw it. The listener is only stored here; other code, such as
 * TrafficClickHandler, reads checked and calls the listener when the user flips the state.
 */
package com.app.android.ui.element;

import android.app.Activity;
import android.view.View;

import com.app.core.ui.element.ToggleElement;

import java.util.function.Consumer;

/** An on/off view: subclasses draw the state in updateView. */
public abstract class ToggleView<V extends View> extends VisibilityView<V> implements ToggleElement {
    public boolean checked;
    public Consumer<Boolean> listener;

    public ToggleView(V view) {
        super(view);
    }

    public ToggleView(Activity activity, int id) {
        super(activity, id);
    }

    public abstract void updateView();

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Runs after the field is set, so updateView always sees the new state; the listener is
        // not called from here.
        updateView();
    }

    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }

    @Override
    public void setOnCheckedChangeListener(Consumer<Boolean> listener) {
        this.listener = listener;
    }
}
