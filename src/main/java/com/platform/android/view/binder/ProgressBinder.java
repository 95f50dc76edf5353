/*
 * Holds one view, passed in or found by id in an activity or a root view, and lets presenters
 * show, hide, enable or disable it. The text, rating and button binders extend it and reach the
 * view through the public field.
 */
package com.platform.android.view.binder;

import android.app.Activity;
import android.view.View;

import com.common.ui.ViewUtils;
import com.platform.core.ui.widget.ViewInfo;

/** Shows or hides a view; the base of the other binders. */
public class ProgressBinder<V extends View> implements ViewInfo {
    public final V view;

    public ProgressBinder(V view) {
        this.view = view;
    }

    public ProgressBinder(Activity activity, int id) {
        this(activity.<V>findViewById(id));
    }

    public ProgressBinder(View root, int id) {
        this(root.<V>findViewById(id));
    }

    @Override
    public void setVisible(boolean visible) {
        ViewUtils.setVisible(view, visible);
    }

    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }
}
