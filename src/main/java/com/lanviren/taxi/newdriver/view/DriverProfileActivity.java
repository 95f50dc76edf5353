/*
 * Profile screen whose only own behaviour is supplying the white close icon through
 * CloseIconProvider; all other behaviour comes from BaseViewModelActivity.
 */
package com.lanviren.taxi.newdriver.view;

import com.platform.core.ui.screen.profile.CloseIconProvider;
import com.platform.taxi.common.activity.BaseViewModelActivity;
import com.platform.taxi.presentation.state.ViewModel;
import com.platform.taxi.presentation.state.ViewState;

import us.com.wabtransportusa.driver.R;

public class DriverProfileActivity extends BaseViewModelActivity<ViewState, ViewModel> implements CloseIconProvider {

    @Override
    public int getCloseIconRes() {
        return R.drawable.ic_header_close_white;
    }
}
