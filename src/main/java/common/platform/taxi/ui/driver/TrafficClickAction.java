package common.platform.taxi.ui.driver;

import common.platform.android.ui.widget.ToggleWidget;

/** A tap on the traffic button: flips the toggle and reports it. */
public class TrafficClickAction implements Runnable {
    public final ToggleWidget<?> toggle;

    public TrafficClickAction(ToggleWidget<?> toggle) {
        this.toggle = toggle;
    }

    @Override
    public void run() {
        toggle.toggle();
    }
}
