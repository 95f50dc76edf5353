package com.app.core.ui.element;

/** A text whose look follows a state. */
public interface StyledLabelElement extends LabelElement {
    /** A fixed value, a counting one, and one that needs attention. */
    enum State { FIXED, RUNNING, WARNING }

    void setStyle(State state);
}
