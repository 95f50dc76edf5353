/*
 * Builds the repeat button over the view with the given id in the activity; its behaviour comes
 * from RepeatButtonWidget.
 */
package common.platform.taxi.ui.driver;

import android.app.Activity;
import android.view.View;

import common.platform.android.ui.widget.RepeatButtonWidget;

/** The repeat button for devices before Lollipop. */
public class LegacyRepeatButton extends RepeatButtonWidget<View> {
    public LegacyRepeatButton(Activity activity, Activity screen, int id) {
        super(activity, id);
    }
}
