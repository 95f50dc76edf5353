/*
 * Binds a TimeLine view to ViewTimeLine. setTimes passes both time strings straight to the view,
 * and showing and hiding come from ProgressBinder.
 */
package core.platform.android.presentation.binder;

import android.app.Activity;

import com.lanviren.platform.android.view.TimeLine;

import core.platform.base.ui.view.ViewTimeLine;

/** Binds a TimeLine. */
public class TimeLineBinder<V extends TimeLine> extends ProgressBinder<V> implements ViewTimeLine {
    public TimeLineBinder(Activity activity, int id) {
        super(activity, id);
    }

    @Override
    public void setTimes(String start, String end) {
        view.setTimes(start, end);
    }
}
