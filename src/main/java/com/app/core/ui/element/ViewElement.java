package com.app.core.ui.element;

/** A part of a screen that a presenter can show or hide. */
public interface ViewElement {
    void setVisible(boolean visible);
}
