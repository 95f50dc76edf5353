package common.platform.taxi.ui.driver;

import android.view.View;

import common.platform.android.ui.widget.PanelWidget;

/**
 * After the total info panel is hidden: parks it at its collapsed Y and keeps the status
 * container in front of it.
 */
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
