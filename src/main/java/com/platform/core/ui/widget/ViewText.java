package com.platform.core.ui.widget;

/** A view showing a text. */
public interface ViewText extends ViewInfo {
    void setText(String text);
}
