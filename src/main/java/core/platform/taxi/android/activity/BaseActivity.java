package core.platform.taxi.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanviren.taxi.newdriver.DriverComponent;

import core.platform.taxi.model.address.Address;
import core.platform.taxi.presenter.state.ViewModel;
import core.platform.taxi.presenter.state.ViewState;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * A screen run by a presenter (M) that the app creates for it. The presenter drives the screen's
 * view (S) from onStart to onStop and, while it does, listens to the screen (L).
 */
public abstract class BaseActivity<S extends ViewState, M extends ViewModel, L> extends AppCompatActivity {
    public final List<Address> addresses = new ArrayList<>();
    public M model;
    public L listener;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = (M) DriverComponent.of(this).createPresenter(this);
        if (!model.isValid()) finish();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onStart() {
        super.onStart();
        if (isFinishing()) return;
        listener = (L) model;
        model.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (listener == null) return;
        listener = null;
        model.stop();
    }

    public Optional<L> getListener() {
        return Optional.ofNullable(listener);
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    /** A tapped address opens in the driver's map app. */
    public void handleAddressItem(Address address) {
        String at = address.lat + "," + address.lng;
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + at + "?q=" + at)));
    }
}
