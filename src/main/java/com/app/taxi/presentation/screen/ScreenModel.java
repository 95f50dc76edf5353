package com.app.taxi.presentation.screen;

/** The data a screen shows, for screens that keep it apart from their presenter. */
public interface ScreenModel {
}
