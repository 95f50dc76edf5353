package common.platform.taxi.ui.driver;

import android.view.View;

import common.platform.android.ui.widget.PanelWidget;

/** Places the working radius controls at their collapsed Y once the layout has run. */
public class WorkingRadiusControlsCollapseAction implements Runnable {
    public final PanelWidget<?> panel;
    public final View scheduledContainer;

    public WorkingRadiusControlsCollapseAction(PanelWidget<?> panel, View scheduledContainer) {
        this.panel = panel;
        this.scheduledContainer = scheduledContainer;
    }

    @Override
    public void run() {
        new DeferredViewAction(scheduledContainer, () -> panel.moveTo(panel.getCollapsedY())).run();
    }
}
