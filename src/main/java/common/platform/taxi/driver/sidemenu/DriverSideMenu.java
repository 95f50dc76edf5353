/*
 * Adds the driver's menu entries to the side menu. The superclass constructor sets up the drawer
 * and toolbar first. Then the two buttons are taken by id from the same activity and handed out
 * through SideMenuView for the presenter to wire.
 */
package common.platform.taxi.driver.sidemenu;

import androidx.appcompat.app.AppCompatActivity;

import common.platform.android.ui.widget.ButtonWidget;
import common.platform.core.client.view.ButtonView;
import common.platform.taxi.app.activity.SideMenu;
import common.platform.taxi.driver.menu.SideMenuView;

import us.com.wabtransportusa.driver.R;

/** The driver's side menu: the entries to the other screens. */
public class DriverSideMenu extends SideMenu implements SideMenuView {
    public final ButtonWidget<?> recentJobs;
    public final ButtonWidget<?> profile;

    public DriverSideMenu(AppCompatActivity activity) {
        super(activity);
        recentJobs = new ButtonWidget<>(activity, R.id.side_menu_recent_jobs);
        profile = new ButtonWidget<>(activity, R.id.side_menu_profile);
    }

    @Override
    public ButtonView getRecentJobsButton() {
        return recentJobs;
    }

    @Override
    public ButtonView getProfileButton() {
        return profile;
    }
}
