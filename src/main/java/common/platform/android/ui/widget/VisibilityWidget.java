package common.platform.android.ui.widget;

import android.app.Activity;
import android.view.View;

import common.extensions.view.Views;
import common.platform.core.client.view.VisibilityView;

/** A view that is shown or hidden (gone); the base of the other widgets. */
public class VisibilityWidget<V extends View> implements VisibilityView {
    public final V view;

    public VisibilityWidget(V view) {
        this.view = view;
    }

    public VisibilityWidget(Activity activity, int id) {
        this(activity.<V>findViewById(id));
    }

    @Override
    public void setVisible(boolean visible) {
        Views.setVisible(view, visible);
    }
}
