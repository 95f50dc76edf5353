package common.platform.taxi.ui.driver;

import common.extensions.view.Views;
import common.platform.android.ui.widget.PanelWidget;

/** Once layout has run, shows the working radius controls at their expanded Y. */
public class WorkingRadiusControlsExpandAction implements Runnable {
    public final PanelWidget<?> panel;

    public WorkingRadiusControlsExpandAction(PanelWidget<?> panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        Views.setVisible(panel.view, true);
        panel.moveTo(panel.getExpandedY());
    }
}
