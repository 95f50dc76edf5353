package common.platform.taxi.ui.driver;

import android.view.View;

import common.platform.android.ui.widget.PanelWidget;

/** Places the working radius button panel at its expanded Y once the layout has run. */
public class WorkingRadiusPanelExpandAction implements Runnable {
    public final PanelWidget<?> panel;
    public final View scheduledContainer;

    public WorkingRadiusPanelExpandAction(PanelWidget<?> panel, View scheduledContainer) {
        this.panel = panel;
        this.scheduledContainer = scheduledContainer;
    }

    @Override
    public void run() {
        new DeferredViewAction(scheduledContainer, () -> panel.moveTo(panel.getExpandedY())).run();
    }
}
