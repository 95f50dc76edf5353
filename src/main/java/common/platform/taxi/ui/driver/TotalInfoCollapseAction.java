package common.platform.taxi.ui.driver;

import common.platform.android.ui.widget.PanelWidget;

/** Once layout has run, places the total info panel at its collapsed Y. */
public class TotalInfoCollapseAction implements Runnable {
    public final PanelWidget<?> panel;

    public TotalInfoCollapseAction(PanelWidget<?> panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.moveTo(panel.getCollapsedY());
    }
}
