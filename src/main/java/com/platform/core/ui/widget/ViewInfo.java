package com.platform.core.ui.widget;

/** A view the presenter shows or hides. */
public interface ViewInfo {
    void setVisible(boolean visible);
}
