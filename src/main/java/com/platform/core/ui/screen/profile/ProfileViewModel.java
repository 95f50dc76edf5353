/*
 * Builds the profile screen's state once, on attach. It reads the driver from the dispatch server,
 * takes the title from the app strings and the lines from the driver's name, phone, email, car and
 * formatted plate, then hands the state to the screen to render.
 */
package com.platform.core.ui.screen.profile;

import com.lanviren.taxi.newdriver.DriverComponent;
import com.lanviren.taxi.newdriver.server.Driver;
import com.platform.taxi.common.activity.BaseViewModelActivity;
import com.platform.taxi.presentation.state.ViewModel;
import com.platform.taxi.presentation.state.ViewState;

import java.util.Collections;

/** The driver's profile from the server. */
public class ProfileViewModel implements ViewModel {
    private final DriverComponent component;
    private final BaseViewModelActivity<ViewState, ?> screen;

    public ProfileViewModel(DriverComponent component, BaseViewModelActivity<ViewState, ?> screen) {
        this.component = component;
        this.screen = screen;
    }

    @Override
    public void attach() {
        Driver d = component.server.driver();
        ViewState state = new ViewState();
        state.title = component.strings.personalInfo();
        // The order here is the order on screen, because render joins the lines with line breaks.
        Collections.addAll(state.lines, d.name, d.phone, d.email, d.car, component.texts.plateNumber(d.licencePlate));
        screen.render(state);
    }
}
