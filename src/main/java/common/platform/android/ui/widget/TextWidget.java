package common.platform.android.ui.widget;

import android.app.Activity;
import android.widget.TextView;

/** A text view that shows a text value. */
public class TextWidget<V extends TextView> extends ButtonWidget<V> {
    public TextWidget(Activity activity, int id) {
        super(activity, id);
    }
}
