package com.app.core.ui.element;

import java.util.function.Consumer;

/** An on/off control that reports the user's changes. */
public interface ToggleElement extends ViewElement {
    void setChecked(boolean checked);

    void setOnCheckedChangeListener(Consumer<Boolean> listener);
}
