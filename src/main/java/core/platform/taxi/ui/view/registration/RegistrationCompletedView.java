package core.platform.taxi.ui.view.registration;

import core.platform.base.ui.view.ViewButton;
import core.platform.taxi.presenter.state.ViewState;

/** Shown once a registration has finished. */
public interface RegistrationCompletedView extends ViewState {
    ViewButton getNavigator();
}
