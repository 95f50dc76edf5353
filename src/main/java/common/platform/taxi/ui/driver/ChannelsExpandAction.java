package common.platform.taxi.ui.driver;

import common.platform.android.ui.widget.PanelWidget;

/** Once layout has run, places the channels panel at its expanded Y. */
public class ChannelsExpandAction implements Runnable {
    public final PanelWidget<?> panel;

    public ChannelsExpandAction(PanelWidget<?> panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.moveTo(panel.getExpandedY());
    }
}
