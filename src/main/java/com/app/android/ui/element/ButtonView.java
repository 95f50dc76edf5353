/*
 * Android form of a clickable element with a text: the wrapped view shows its text through
 * LabelView, and each click runs the action given last.
 */
package com.app.android.ui.element;

import android.app.Activity;
import android.view.View;

import com.app.android.ui.listener.ClickListenerWrapper;
import com.app.core.ui.element.ButtonElement;

/** A clickable view whose clicks run a presenter's action. */
public class ButtonView<V extends View> extends LabelView<V> implements ButtonElement {
    public ButtonView(V view) {
        super(view);
    }

    public ButtonView(Activity activity, int id) {
        super(activity, id);
    }

    @Override
    public void setOnClickListener(Runnable action) {
        // Android keeps one click listener per view, so each call replaces the one before.
        view.setOnClickListener(new ClickListenerWrapper(action));
    }
}
