package common.platform.android.ui.widget;

import android.app.Activity;
import android.widget.TextView;

import common.platform.core.client.view.ValueView;

/** A text view that shows a text value. */
public class TextWidget<V extends TextView> extends VisibilityWidget<V> implements ValueView<String> {
    public TextWidget(Activity activity, int id) {
        super(activity, id);
    }

    @Override
    public void setValue(String value) {
        view.setText(value);
    }

    @Override
    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }
}
