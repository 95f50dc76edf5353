/*
 * Holds one Android view and shows or hides it through Views.setVisible. The text, button and
 * time-line binders extend it.
 */
package core.platform.android.presentation.binder;

import android.app.Activity;
import android.view.View;

import common.extensions.view.Views;

import core.platform.base.ui.view.ViewInfo;

/** Shows or hides a view; the other binders build on it. */
public class ProgressBinder<V extends View> implements ViewInfo {
    public final V view;

    public ProgressBinder(V view) {
        this.view = view;
    }

    public ProgressBinder(Activity activity, int id) {
        // findViewById searches the activity's content view, so setContentView must run first; an
        // id that is not found leaves view null.
        this(activity.findViewById(id));
    }

    @Override
    public void setVisible(boolean visible) {
        Views.setVisible(view, visible);
    }
}
