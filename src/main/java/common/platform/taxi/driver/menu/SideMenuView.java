package common.platform.taxi.driver.menu;

import common.platform.core.client.view.ButtonView;
import common.platform.core.client.view.ValueView;

/** The driver's side menu: the driver's name and the entries to the other screens. */
public interface SideMenuView {
    ValueView<String> getDriverNameView();

    ButtonView getRecentJobsButton();

    ButtonView getProfileButton();
}
