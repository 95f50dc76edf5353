package com.platform.android.view.binder;

import android.app.Activity;
import android.view.View;

import com.platform.core.ui.widget.ViewToggle;

import java.util.function.Consumer;

/** Base of an on/off binder: the screen says how a change shows and is reported. */
public abstract class ToggleBinder<V extends View> extends ProgressBinder<V> implements ViewToggle {
    public Boolean checked = false;
    public Consumer<Boolean> changeListener;

    public ToggleBinder(Activity activity, int id) {
        super(activity, id);
    }

    public abstract void onCheckedChanged();
}
