/*
 * Wraps a view as a ViewButton for the presenters. Showing, hiding and enabling come from
 * ProgressBinder, the text goes through a TextView cast, and a Runnable becomes the view's click
 * listener.
 */
package com.platform.android.view.binder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.platform.android.view.listener.ClickListenerAdapter;
import com.platform.core.ui.widget.ViewButton;

/** Binds a tappable view, its text when it is a TextView. */
public class ButtonBinder<V extends View> extends ProgressBinder<V> implements ViewButton {
    public ButtonBinder(V view) {
        super(view);
    }

    public ButtonBinder(Activity activity, int id) {
        super(activity, id);
    }

    public ButtonBinder(View root, int id) {
        super(root, id);
    }

    /**
     * The cast throws ClassCastException when V is not a TextView, so only text views can take a
     * text.
     */
    @Override
    public void setText(String text) {
        ((TextView) view).setText(text);
    }

    @Override
    public void setClickListener(Runnable listener) {
        view.setOnClickListener(new ClickListenerAdapter(listener));
    }
}
