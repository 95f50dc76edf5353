package common.platform.taxi.ui.driver;

import common.platform.android.ui.widget.ToggleWidget;

/** A tap on the drivers button: flips the toggle and reports it. */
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
