package common.platform.taxi.driver.menu;

import common.platform.core.client.view.ButtonView;

/** The driver's side menu: the entries to the other screens. */
public interface SideMenuView {
    ButtonView getRecentJobsButton();

    ButtonView getProfileButton();
}
