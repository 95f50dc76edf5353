package core.platform.taxi.presenter.state;

import core.platform.base.ui.view.ViewButton;
import core.platform.base.ui.view.ViewText;

/** A screen's presenter, made by the app; it closes the screen if nothing is to show. */
public abstract class ViewModel {
    public abstract void start();

    protected static void show(ViewText view, String value, boolean visible) {
        view.setValue(value);
        view.setVisible(visible);
    }

    protected static void bind(ViewButton button, String label, Runnable action) {
        button.setValue(label);
        button.setOnClick(action);
    }
}
