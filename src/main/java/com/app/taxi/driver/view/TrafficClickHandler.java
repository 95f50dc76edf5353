package com.app.taxi.driver.view;

import com.app.android.ui.element.ToggleView;

/** Flips the traffic toggle and reports the new state to its listener. */
public class TrafficClickHandler implements Runnable {
    private final ToggleView<?> toggle;

    public TrafficClickHandler(ToggleView<?> toggle) {
        this.toggle = toggle;
    }

    @Override
    public void run() {
        toggle.checked = !toggle.checked;
        toggle.updateView();
        toggle.listener.accept(toggle.checked);
    }
}
