package com.platform.core.ui.screen.profile;

import com.lanviren.taxi.newdriver.DriverComponent;
import com.lanviren.taxi.newdriver.server.Driver;
import com.platform.taxi.common.activity.BaseViewModelActivity;
import com.platform.taxi.presentation.state.ViewModel;
import com.platform.taxi.presentation.state.ViewState;

import java.util.Collections;

/** The driver's profile as the server keeps it. */
public class ProfileViewModel implements ViewModel {
    private final DriverComponent component;
    private final BaseViewModelActivity<ViewState, ?> screen;

    public ProfileViewModel(DriverComponent component, BaseViewModelActivity<ViewState, ?> screen) {
        this.component = component;
        this.screen = screen;
    }

    @Override
    public void attach() {
        Driver driver = component.server.driver();
        ViewState state = new ViewState();
        state.title = component.strings.personalInfo();
        Collections.addAll(state.lines, driver.name, driver.phone, driver.email, driver.car,
                component.texts.plateNumber(driver.licencePlate));
        screen.render(state);
    }
}
