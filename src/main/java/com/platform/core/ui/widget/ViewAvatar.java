package com.platform.core.ui.widget;

/** A person's picture, or initials without one. */
public interface ViewAvatar {
    void setAvatar(String name, String picture);
}
