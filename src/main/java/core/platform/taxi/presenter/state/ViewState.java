/*
 * Calls every screen gives its presenter: getIntent, startActivity and finish are Activity
 * methods, and getAddresses returns the screen's own address list that presenters fill.
 */
package core.platform.taxi.presenter.state;

import android.content.Intent;

import core.platform.taxi.model.address.Address;

import java.util.List;

/** What every screen offers its presenter. */
public interface ViewState {
    Intent getIntent();

    List<Address> getAddresses();

    void startActivity(Intent intent);

    void finish();
}
