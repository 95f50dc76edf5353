/*
 * Gives each presenter screen its presenter. onCreate asks the application's component for it,
 * onPostCreate attaches it after the subclass has set up its views in onCreate, and onDestroy
 * detaches and drops it. The same object is returned unchecked as the callback C.
 */
package com.platform.taxi.common.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanviren.taxi.newdriver.DriverComponent;
import com.platform.taxi.presentation.state.ViewModel;
import com.platform.taxi.presentation.state.ViewState;

import java.util.Optional;

/** Base of the presenter screens; the presenter comes from the component and is the screen's callback. */
@SuppressWarnings("unchecked")
public abstract class BaseActivity<S extends ViewState, M extends ViewModel, C> extends AppCompatActivity {
    private M model;

    @Override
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
        // Detaching before super.onDestroy lets the presenter stop its work while the views still
        // exist; after this, getCallback returns null.
        model.detach();
        model = null;
        super.onDestroy();
    }

    public C getCallback() {
        return (C) model;
    }

    /**
     * Empty once onDestroy has cleared the model.
     */
    public Optional<C> getOptionalCallback() {
        return Optional.ofNullable(getCallback());
    }
}
