package core.platform.taxi.presenter.state;

import android.content.Intent;

import core.platform.taxi.model.address.Address;

import java.util.List;

/**
 * What every screen offers the presenter that drives it: the intent it was opened with, the
 * addresses it lists, opening another screen or app, and closing.
 */
public interface ViewState {
    Intent getIntent();

    List<Address> getAddresses();

    void startActivity(Intent intent);

    void finish();
}
