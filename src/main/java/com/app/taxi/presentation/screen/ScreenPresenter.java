package com.app.taxi.presentation.screen;

/** Drives a screen while it is started. */
public interface ScreenPresenter {
    void start();

    void stop();
}
