package com.app.core.ui.element;

/** A text on a screen. */
public interface LabelElement extends ViewElement {
    void setValue(String value);
}
