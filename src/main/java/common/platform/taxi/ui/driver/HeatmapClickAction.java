package common.platform.taxi.ui.driver;

import common.platform.android.ui.widget.ToggleWidget;

/** A tap on the heatmap button: flips the toggle and reports it. */
public class HeatmapClickAction implements Runnable {
    public final ToggleWidget<?> toggle;

    public HeatmapClickAction(ToggleWidget<?> toggle) {
        this.toggle = toggle;
    }

    @Override
    public void run() {
        toggle.toggle();
    }
}
