package com.platform.core.ui.widget;

/** A person's avatar. */
public interface ViewAvatar {
    void setName(String name);
}
