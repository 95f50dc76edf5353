package core.platform.taxi.presenter.state;

import core.platform.base.ui.view.ViewButton;
import core.platform.base.ui.view.ViewText;

/** A screen's presenter, made by the app with the screen; it fills the screen from onStart. */
public abstract class ViewModel {
    /** False when there is nothing to show: the screen then closes. */
    public abstract boolean isValid();

    public abstract void start();

    public void stop() {
    }

    protected static void show(ViewText view, String value, boolean visible) {
        view.setValue(value);
        view.setVisible(visible);
    }

    protected static void bind(ViewButton button, String label, Runnable action) {
        button.setValue(label);
        button.setOnClick(action);
    }
}
