package com.lanviren.taxi.newdriver.view;

import com.platform.taxi.driver.screen.recentjobs.DriverRecentJobsView;

import java.util.function.Consumer;

/** Asks the recent jobs callback for more rows. */
public enum LoadMoreConsumer implements Consumer<DriverRecentJobsView.Callback> {
    INSTANCE;

    @Override
    public void accept(DriverRecentJobsView.Callback callback) {
        callback.loadMore();
    }
}
