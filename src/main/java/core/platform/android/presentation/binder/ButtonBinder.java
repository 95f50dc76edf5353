/*
 * Binds a view as a button: taps run the given action, and a label goes in when the view is a
 * TextView. Showing and hiding come from ProgressBinder.
 */
package core.platform.android.presentation.binder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import core.platform.base.ui.view.ViewButton;

/** A clickable view; a TextView also shows the label. */
public class ButtonBinder<V extends View> extends ProgressBinder<V> implements ViewButton {
    public ButtonBinder(V view) {
        super(view);
    }

    public ButtonBinder(Activity activity, int id) {
        super(activity, id);
    }

    /**
     * The cast needs the bound view to be a TextView; for any other view type, setValue throws
     * ClassCastException.
     */
    @Override
    public void setValue(String value) {
        ((TextView) view).setText(value);
    }

    @Override
    public void setOnClick(Runnable action) {
        view.setOnClickListener(v -> action.run());
    }
}
