/*
 * Ties an activity's lifecycle to a presenter: onCreate builds the navigator from the subclass,
 * onStart creates the presenter through the app component once and starts it, and onStop stops it.
 * Back presses first close an open side menu and only then go to the navigator.
 */
package common.platform.taxi.app.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanviren.taxi.newdriver.DriverComponent;

import common.platform.core.client.screen.Screen;
import common.platform.core.client.screen.ScreenNavigator;

/** A screen: runs the presenter the app gives it between onStart and onStop. */
public abstract class ScreenActivity<P extends H, VM, H extends Screen.Handler> extends AppCompatActivity {
    public SideMenu sideMenu;
    public ScreenNavigator navigator;
    public P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator = createNavigator();
    }

    public DriverComponent getScreenContext() {
        return DriverComponent.of(this);
    }

    /**
     * Called once in onCreate, after super.onCreate, so navigator is set before onStart and before
     * any back press uses it.
     */
    public abstract ScreenNavigator createNavigator();

    public boolean isRootScreen() {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onStart() {
        super.onStart();
        // Created here rather than in onCreate, so that the subclass has built its views
        if (presenter == null) {
            presenter = (P) getScreenContext().createPresenter(this);
        }
        presenter.start();
    }

    @Override
    protected void onStop() {
        presenter.stop();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        if (sideMenu != null && sideMenu.isOpen()) {
            sideMenu.close();
        } else {
            navigator.back();
        }
    }
}
