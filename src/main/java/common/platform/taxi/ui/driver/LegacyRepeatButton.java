package common.platform.taxi.ui.driver;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import common.platform.android.ui.widget.RepeatButtonWidget;

/** The repeat button for devices before Lollipop: it also stops repeating when the screen stops. */
public class LegacyRepeatButton extends RepeatButtonWidget<View> {
    public LegacyRepeatButton(Activity activity, LifecycleOwner owner, int id) {
        super(activity, id);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_STOP && repeat != null) {
                stopRepeat();
            }
        });
    }
}
