package com.platform.core.ui.widget;

/** A tappable view, with a text when it has one. */
public interface ViewButton extends ViewText {
    void setEnabled(boolean enabled);

    void setClickListener(Runnable listener);
}
