package com.app.android.ui.element;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import java.util.function.Consumer;

/**
 * A button that repeats an action while it is held: the press handler hears the press (true) and
 * the release (false) and starts or stops the repeat. A click that is not a touch (keyboard,
 * accessibility) runs the action once.
 */
public class RepeatingButtonView<V extends View> extends VisibilityView<V> {
    public Runnable repeatedAction;
    public Consumer<Boolean> pressHandler;

    public RepeatingButtonView(Activity activity, int id) {
        super(activity, id);
        view.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                pressHandler.accept(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                pressHandler.accept(false);
            }
            return true;
        });
        view.setOnClickListener(v -> {
            repeatedAction.run();
            pressHandler.accept(false);
        });
    }
}
