package common.platform.android.ui.widget;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import common.platform.core.client.view.RepeatButton;

/** A button that steps once per tap and, while held, again every {@link #REPEAT_MILLIS}. */
public class RepeatButtonWidget<V extends View> extends ButtonWidget<V> implements RepeatButton {
    public static final int HOLD_MILLIS = 400;
    public static final int REPEAT_MILLIS = 100;

    public Runnable repeat;

    public RepeatButtonWidget(Activity activity, int id) {
        super(activity, id);
    }

    @Override
    public void setClickHandler(Runnable handler) {
        super.setClickHandler(handler);
        repeat = new Runnable() {
            @Override
            public void run() {
                handler.run();
                view.postDelayed(this, REPEAT_MILLIS);
            }
        };
        // The tap itself is the click; the repeat starts only after the button has been held
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                view.postDelayed(repeat, HOLD_MILLIS);
            } else if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopRepeat();
            }
            return false;
        });
    }

    public void stopRepeat() {
        view.removeCallbacks(repeat);
    }
}
