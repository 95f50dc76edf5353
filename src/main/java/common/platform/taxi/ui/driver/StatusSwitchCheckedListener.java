package common.platform.taxi.ui.driver;

import android.widget.CompoundButton;

import common.platform.android.ui.widget.ToggleWidget;

import java.util.function.Consumer;

/** Keeps the status toggle's state in step with its switch and reports the user's change. */
public class StatusSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ToggleWidget<?> toggle;
    public final Consumer<Boolean> callback;

    public StatusSwitchCheckedListener(ToggleWidget<?> toggle, Consumer<Boolean> callback) {
        this.toggle = toggle;
        this.callback = callback;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        toggle.checked = isChecked;
        callback.accept(isChecked);
    }
}
