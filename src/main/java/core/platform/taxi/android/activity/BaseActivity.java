package core.platform.taxi.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.lanviren.taxi.newdriver.DriverComponent;

import core.platform.taxi.model.address.Address;
import core.platform.taxi.presenter.state.ViewModel;
import core.platform.taxi.presenter.state.ViewState;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/** A screen (S) run by a presenter (M) from the app, which is also its listener (L). */
public abstract class BaseActivity<S extends ViewState, M extends ViewModel, L> extends AppCompatActivity {
    public final List<Address> addresses = new ArrayList<>();
    public M model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = (M) DriverComponent.of(this).createPresenter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!isFinishing()) model.start();
    }

    /** The toolbar's back arrow closes the screen, also where the up affordance is off. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public Optional<L> getListener() {
        return Optional.ofNullable((L) model);
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    /** A tapped address opens in the map app. */
    public void handleAddressItem(Address address) {
        String place = Uri.encode(address.line1 + ", " + address.line2);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + place)));
    }
}
