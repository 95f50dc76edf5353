package com.app.core.ui.element;

/** A person's picture, drawn from the name. */
public interface ImageElement extends ViewElement {
    void setName(String name);
}
