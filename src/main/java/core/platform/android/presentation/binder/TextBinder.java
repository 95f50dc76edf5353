/*
 * Binds a TextView as a ViewText: setValue writes the presenter's string as the view's text, and
 * visibility comes from ProgressBinder.
 */
package core.platform.android.presentation.binder;

import android.app.Activity;
import android.widget.TextView;

import core.platform.base.ui.view.ViewText;

/** Puts a presenter's text into a TextView. */
public class TextBinder<V extends TextView> extends ProgressBinder<V> implements ViewText {
    public TextBinder(V view) {
        super(view);
    }

    public TextBinder(Activity activity, int id) {
        super(activity, id);
    }

    @Override
    public void setValue(String value) {
        view.setText(value);
    }
}
