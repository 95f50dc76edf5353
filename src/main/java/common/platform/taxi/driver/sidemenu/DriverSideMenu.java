package common.platform.taxi.driver.sidemenu;

import androidx.appcompat.app.AppCompatActivity;

import common.platform.android.ui.widget.ButtonWidget;
import common.platform.android.ui.widget.TextWidget;
import common.platform.core.client.view.ButtonView;
import common.platform.core.client.view.ValueView;
import common.platform.taxi.app.activity.SideMenu;
import common.platform.taxi.driver.menu.SideMenuView;

import us.com.wabtransportusa.driver.R;

/** The driver's side menu; an entry closes the menu before its handler runs. */
public class DriverSideMenu extends SideMenu implements SideMenuView {
    public final TextWidget<?> driverName;
    public final ButtonWidget<?> recentJobs;
    public final ButtonWidget<?> profile;

    public DriverSideMenu(AppCompatActivity activity) {
        super(activity);
        driverName = new TextWidget<>(activity, R.id.side_menu_driver_name);
        recentJobs = new Entry(activity, R.id.side_menu_recent_jobs);
        profile = new Entry(activity, R.id.side_menu_profile);
    }

    @Override
    public ValueView<String> getDriverNameView() {
        return driverName;
    }

    @Override
    public ButtonView getRecentJobsButton() {
        return recentJobs;
    }

    @Override
    public ButtonView getProfileButton() {
        return profile;
    }

    class Entry extends ButtonWidget<android.view.View> {
        Entry(AppCompatActivity activity, int id) {
            super(activity, id);
        }

        @Override
        public void setClickHandler(Runnable handler) {
            super.setClickHandler(() -> {
                close();
                handler.run();
            });
        }
    }
}
