package com.platform.taxi.presentation.state;

/** A screen's presenter or view model: attached once the views exist, detached when the screen goes. */
public interface ViewModel {
    void attach();

    default void detach() {
    }
}
