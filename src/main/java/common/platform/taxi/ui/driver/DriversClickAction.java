package common.platform.taxi.ui.driver;

import common.platform.android.ui.widget.ToggleWidget;

/** A tap on the drivers map button: flips its toggle and reports the new state to the callback. */
public class DriversClickAction implements Runnable {
    public final ToggleWidget<?> toggle;

    public DriversClickAction(ToggleWidget<?> toggle) {
        this.toggle = toggle;
    }

    @Override
    public void run() {
        toggle.toggle();
    }
}
