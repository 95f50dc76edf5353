/*
 * Runs its action now if the view has been laid out, and otherwise once, on the view's next layout
 * change.
 */
package common.platform.taxi.ui.driver;

import android.view.View;

/** Runs an action once the view has been laid out. */
public class DeferredViewAction implements Runnable {
    public final View view;
    public final Runnable action;

    public DeferredViewAction(View view, Runnable action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public void run() {
        if (view.isLaidOut()) {
            action.run();
            return;
        }
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                // The listener removes itself before running the action, so later layouts do not
                // run it again.
                v.removeOnLayoutChangeListener(this);
                action.run();
            }
        });
    }
}
