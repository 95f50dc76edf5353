package common.platform.android.ui.widget;

import android.app.Activity;
import android.view.View;

import common.platform.android.ui.listener.ClickListenerAdapter;
import common.platform.core.client.view.ToggleView;

import java.util.function.Consumer;

/** An on/off view: a tap flips it; subclasses show the state in {@link #updateView()}. */
public class ToggleWidget<V extends View> extends VisibilityWidget<V> implements ToggleView {
    public boolean checked;
    public Consumer<Boolean> changeCallback;

    public ToggleWidget(V view) {
        super(view);
    }

    public ToggleWidget(Activity activity, int id) {
        super(activity, id);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        updateView();
    }

    public void updateView() {
        view.setSelected(checked);
    }

    @Override
    public void setChangeCallback(Consumer<Boolean> f) {
        changeCallback = f;
        view.setOnClickListener(new ClickListenerAdapter(this::toggle));
    }

    /** Flips the state, shows it and reports it to the callback. */
    public void toggle() {
        checked = !checked;
        updateView();
        changeCallback.accept(checked);
    }
}
