package com.platform.core.ui.widget;

import java.util.function.Consumer;

/** A view holding a value the presenter sets and the user may change. */
public interface ViewProperty<T> extends ViewInfo {
    void setEnabled(boolean enabled);

    void setValue(T value);

    void setChangeListener(Consumer<T> listener);
}
