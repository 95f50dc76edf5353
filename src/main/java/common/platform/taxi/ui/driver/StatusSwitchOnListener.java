package common.platform.taxi.ui.driver;

import android.view.View;
import android.widget.CompoundButton;

/** The status switch's "on" label: a tap on it turns the switch on. */
public class StatusSwitchOnListener implements View.OnClickListener {
    public final CompoundButton switchView;

    public StatusSwitchOnListener(CompoundButton switchView) {
        this.switchView = switchView;
    }

    @Override
    public void onClick(View v) {
        switchView.setChecked(true);
    }
}
