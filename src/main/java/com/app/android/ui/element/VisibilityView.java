/*
 * Wraps one Android view for presenters, found by id or passed in, and reachable by subclasses
 * through the final view field. Hiding uses GONE, so a hidden view gives up its layout space.
 */
package com.app.android.ui.element;

import android.app.Activity;
import android.view.View;

import com.app.core.ui.element.ViewElement;
import com.common.ui.ViewUtils;

/** A view shown or hidden by a presenter. */
public class VisibilityView<V extends View> implements ViewElement {
    public final V view;

    public VisibilityView(V view) {
        this.view = view;
    }

    public VisibilityView(Activity activity, int id) {
        this(activity.<V>findViewById(id));
    }

    @Override
    public void setVisible(boolean visible) {
        ViewUtils.setVisible(view, visible);
    }
}
