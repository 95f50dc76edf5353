package core.platform.taxi.ui.view.registration;

import core.platform.base.ui.view.ViewButton;
import core.platform.taxi.presenter.state.ViewState;

/** The screen shown once a registration has finished, approved or waiting for approval. */
public interface RegistrationCompletedView extends ViewState {
    /** The toolbar's close icon. */
    ViewButton getNavigator();
}
