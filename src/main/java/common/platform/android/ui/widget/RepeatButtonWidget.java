/*
 * Adds hold-to-repeat to a button by pairing the normal click handler with a touch listener that
 * schedules repeated steps on the view's message queue.
 */
package common.platform.android.ui.widget;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import common.platform.core.client.view.RepeatButton;

/** A button that steps once per tap and, while held, again every 100 ms. */
public class RepeatButtonWidget<V extends View> extends ButtonWidget<V> implements RepeatButton {
    public Runnable repeat;

    public RepeatButtonWidget(Activity activity, int id) {
        super(activity, id);
    }

    @Override
    public void setClickHandler(Runnable handler) {
        super.setClickHandler(handler);
        repeat = () -> {
            handler.run();
            view.postDelayed(repeat, 100);
        };
        view.setOnTouchListener((v, event) -> {
            // Each touch event first cancels any pending step, and only a press schedules one, 400
            // ms later; each step then posts the next 100 ms on, e.g. holding for 650 ms runs the
            // handler at 400, 500 and 600 ms. Returning false leaves tap handling to the view.
            view.removeCallbacks(repeat);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                view.postDelayed(repeat, 400);
            }
            return false;
        });
    }
}
