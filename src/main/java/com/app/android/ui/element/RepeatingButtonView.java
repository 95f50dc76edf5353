package com.app.android.ui.element;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import java.util.function.Consumer;

/** Repeats an action while held: the press handler starts (true) and stops (false) it; a click runs it once. */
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
