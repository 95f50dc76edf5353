/*
 * Describes the recent jobs screen to its presenter: handles for the list, progress and empty
 * text, per-row handle sets for day headers and job rows, and the Callback through which the
 * screen gets its adapter and asks for more.
 */
package com.platform.taxi.driver.screen.recentjobs;

import com.platform.core.list.ListAdapter;
import com.platform.core.ui.widget.ViewButton;
import com.platform.core.ui.widget.ViewInfo;
import com.platform.core.ui.widget.ViewText;

/** The recent jobs screen as its presenter sees it. */
public interface DriverRecentJobsView {
    /** A day header. */
    interface HeaderView {
        ViewText getHeaderWidget();
    }

    /** A job row. */
    interface ItemView {
        ViewButton getItemWidget();

        ViewText getTimeWidget();

        ViewText status();

        ViewText getPickupLine1Widget();

        ViewText getPickupLine2Widget();

        ViewInfo getDropOffContainer();

        ViewText getDropOffLine1Widget();

        ViewText getDropOffLine2Widget();

        ViewText getDropoffsCountWidget();

        ViewText getCostWidget();

        ViewText getDistanceDurationWidget();
    }

    /** What the screen asks its presenter for. */
    interface Callback {
        ListAdapter<HeaderView, ItemView, Object> getListAdapter();

        void loadMore();
    }

    /**
     * Asks the screen to redraw the list after the rows change.
     */
    void refreshJobs();

    ViewInfo getJobsListWidget();

    ViewInfo getProgressWidget();

    ViewText getNoOrdersTextWidget();
}
