/*
 * Adapts a TextView, passed in or found by id, to the presenters' ViewText: the text goes straight
 * to the view, and visibility comes from ProgressBinder.
 */
package com.platform.android.view.binder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.platform.core.ui.widget.ViewText;

/** Binds a TextView. */
public class TextBinder<V extends TextView> extends ProgressBinder<V> implements ViewText {
    public TextBinder(V view) {
        super(view);
    }

    public TextBinder(Activity activity, int id) {
        super(activity, id);
    }

    public TextBinder(View root, int id) {
        super(root, id);
    }

    @Override
    public void setText(String text) {
        view.setText(text);
    }
}
