package common.platform.taxi.ui.driver;

import android.view.View;

import common.platform.android.ui.widget.PanelWidget;

/** Parks the hidden total info panel at its collapsed Y, behind the status container. */
public class TotalInfoHideAction implements Runnable {
    public final PanelWidget<?> panel;
    public final View statusContainer;

    public TotalInfoHideAction(PanelWidget<?> panel, View statusContainer) {
        this.panel = panel;
        this.statusContainer = statusContainer;
    }

    @Override
    public void run() {
        panel.view.setY(panel.getCollapsedY());
        statusContainer.bringToFront();
    }
}
