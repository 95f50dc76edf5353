package core.platform.android.presentation.binder;

import core.platform.base.ui.view.ViewButton;

/** The toolbar's navigation icon; the screen passes its taps to performClick. */
public abstract class NavigationBinder implements ViewButton {
    public Runnable action;

    /** The icon has no label. */
    @Override
    public void setValue(String value) {
    }

    @Override
    public void setOnClick(Runnable action) {
        this.action = action;
    }

    public void performClick() {
        action.run();
    }
}
