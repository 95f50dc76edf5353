package com.app.core.ui.element;

/** A text whose look follows a state. */
public interface StyledLabelElement extends LabelElement {
    /** A value that is fixed, one that is still counting, and one that needs the driver's attention. */
    enum State { FIXED, RUNNING, WARNING }

    void setStyle(State state);
}
