package common.platform.taxi.ui.driver;

import common.platform.android.ui.widget.ToggleWidget;

/** A tap on the heatmap map button: flips its toggle and reports the new state to the callback. */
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
