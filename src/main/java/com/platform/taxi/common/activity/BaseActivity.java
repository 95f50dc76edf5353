package com.platform.taxi.common.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanviren.taxi.newdriver.DriverComponent;
import com.platform.taxi.presentation.state.ViewModel;
import com.platform.taxi.presentation.state.ViewState;

import java.util.Optional;

/**
 * Base of the presenter screens: the app's component makes the presenter in onCreate, it is
 * attached once the screen's onCreate has built the views and detached when the screen goes.
 * The presenter is also the screen's callback.
 */
public abstract class BaseActivity<S extends ViewState, M extends ViewModel, C> extends AppCompatActivity {
    private M model;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = (M) DriverComponent.of(this).createPresenter(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        model.attach();
    }

    @Override
    protected void onDestroy() {
        model.detach();
        model = null;
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    public C getCallback() {
        return (C) model;
    }

    /** The callback, absent once the screen is destroyed. */
    public Optional<C> getOptionalCallback() {
        return Optional.ofNullable(getCallback());
    }
}
