package com.platform.core.ui.screen.profile;

/** A screen that closes with its own toolbar icon. */
public interface CloseIconProvider {
    int getCloseIconRes();
}
