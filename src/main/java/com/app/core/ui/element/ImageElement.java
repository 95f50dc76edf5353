package com.app.core.ui.element;

/** A person's picture, drawn from the picture's address or, without one, from the name. */
public interface ImageElement extends ViewElement {
    void setImage(String url, String name);
}
