package com.app.core.ui.element;

/** A control with a text that runs an action when the user clicks it. */
public interface ButtonElement extends LabelElement {
    void setOnClickListener(Runnable action);
}
