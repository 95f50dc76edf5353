package com.app.android.ui.element;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.core.ui.element.LabelElement;

/** A text view that shows a presenter's text. */
public class LabelView<V extends View> extends VisibilityView<V> implements LabelElement {
    public LabelView(V view) {
        super(view);
    }

    public LabelView(Activity activity, int id) {
        super(activity, id);
    }

    @Override
    public void setValue(String value) {
        ((TextView) view).setText(value);
    }

    /** Shows any value as its text. */
    public void setValue(Object value) {
        setValue(String.valueOf(value));
    }
}
