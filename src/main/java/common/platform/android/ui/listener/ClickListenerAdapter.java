package common.platform.android.ui.listener;

import android.view.View;

/** A click listener that runs an action. */
public class ClickListenerAdapter implements View.OnClickListener {
    public final Runnable action;

    public ClickListenerAdapter(Runnable action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        action.run();
    }
}
