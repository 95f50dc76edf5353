package common.platform.taxi.ui.driver;

import common.platform.android.ui.widget.PanelWidget;

/** Once layout has run, places the channels panel at its collapsed Y. */
public class ChannelsCollapseAction implements Runnable {
    public final PanelWidget<?> panel;

    public ChannelsCollapseAction(PanelWidget<?> panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.moveTo(panel.getCollapsedY());
    }
}
