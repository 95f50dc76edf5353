package com.app.android.ui.element;

import android.app.Activity;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.app.core.ui.element.StyledLabelElement;

/** A text view whose appearance follows the state, in the style a subclass picks. */
public abstract class StyledLabelView<V extends TextView> extends LabelView<V> implements StyledLabelElement {
    public StyledLabelView(Activity activity, int id) {
        super(activity, id);
    }

    public abstract int getTextStyle(State type);

    @Override
    public void setStyle(State state) {
        TextViewCompat.setTextAppearance(view, getTextStyle(state));
    }
}
