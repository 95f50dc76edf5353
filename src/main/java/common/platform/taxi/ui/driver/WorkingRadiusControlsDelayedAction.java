package common.platform.taxi.ui.driver;

import common.extensions.view.Views;
import common.platform.android.ui.widget.PanelWidget;

/** Hides the working radius controls once their collapse animation is over. */
public class WorkingRadiusControlsDelayedAction implements Runnable {
    public final PanelWidget<?> panel;

    public WorkingRadiusControlsDelayedAction(PanelWidget<?> panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        Views.setVisible(panel.view, false);
    }
}
