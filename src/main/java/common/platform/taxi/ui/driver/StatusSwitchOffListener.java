package common.platform.taxi.ui.driver;

import android.view.View;
import android.widget.CompoundButton;

/** The status switch's "off" label: a tap on it turns the switch off. */
public class StatusSwitchOffListener implements View.OnClickListener {
    public final CompoundButton switchView;

    public StatusSwitchOffListener(CompoundButton switchView) {
        this.switchView = switchView;
    }

    @Override
    public void onClick(View v) {
        switchView.setChecked(false);
    }
}
