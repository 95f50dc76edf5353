package com.platform.taxi.presentation.state;

/** A screen's presenter or view model, made by the app's component. */
public interface ViewModel {
    /** The screen's views exist: fill them and listen to them. */
    void attach();

    /** The screen goes away. */
    default void detach() {
    }
}
