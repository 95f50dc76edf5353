package com.platform.core.ui.widget;

/** An on/off control. */
public interface ViewToggle extends ViewProperty<Boolean> {
}
