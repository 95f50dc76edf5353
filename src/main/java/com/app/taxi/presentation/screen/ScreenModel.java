package com.app.taxi.presentation.screen;

/** The data a screen shows. */
public interface ScreenModel {
}
