/*
 * Base activity for a screen with two presenters: both are built on the first onStart, started on
 * every start and stopped on every stop, the map presenter first in and last out.
 * OnTheWayPresenter.start calls showOrder on the map presenter, so it must already exist and be
 * started.
 */
package com.app.taxi.android.view;

import androidx.appcompat.app.AppCompatActivity;

import com.app.core.ui.map.MapPresenter;
import com.app.taxi.presentation.screen.ScreenModel;
import com.app.taxi.presentation.screen.ScreenPresenter;
import com.lanviren.taxi.newdriver.DriverComponent;

/** A screen run by a presenter and a map presenter, both made at the first start and run while started. */
public abstract class PresenterActivity<Model extends ScreenModel, Presenter extends ScreenPresenter, Listener> extends AppCompatActivity {
    public Presenter driverPresenter;
    public MapPresenter mapPresenter;

    public DriverComponent getComponent() {
        return DriverComponent.of(this);
    }

    public abstract Presenter createDriverPresenter();

    public abstract MapPresenter createMapPresenter();

    @Override
    public void onStart() {
        super.onStart();
        // A null driverPresenter marks the first start; after that both are kept across stop and
        // restart, so their state survives.
        if (driverPresenter == null) {
            mapPresenter = createMapPresenter();
            driverPresenter = createDriverPresenter();
        }
        mapPresenter.start();
        driverPresenter.start();
    }

    @Override
    public void onStop() {
        driverPresenter.stop();
        mapPresenter.stop();
        super.onStop();
    }
}
