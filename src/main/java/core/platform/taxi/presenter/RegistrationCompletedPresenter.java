package core.platform.taxi.presenter;

import android.os.Handler;
import android.os.Looper;

import com.lanviren.taxi.newdriver.DriverComponent;
import com.lanviren.taxi.newdriver.server.Registration;
import com.lanviren.taxi.newdriver.view.DriverRegistrationCompletedActivity;

import core.platform.base.ui.dialogs.Dialogs;
import core.platform.taxi.presenter.state.ViewModel;

/**
 * Approved (OK or close) or waiting (log out or switch account); each way out tells the server,
 * under the progress dialog. The screen's message and buttons are its public binders.
 */
public class RegistrationCompletedPresenter extends ViewModel implements Dialogs.Listener {
    private final DriverComponent app;
    private final DriverRegistrationCompletedActivity view;
    private final Registration registration;

    public RegistrationCompletedPresenter(DriverComponent app, DriverRegistrationCompletedActivity view) {
        this.app = app;
        this.view = view;
        registration = app.server.registration();
    }

    @Override
    public boolean isValid() {
        return registration != Registration.NONE;
    }

    @Override
    public void start() {
        boolean approved = registration == Registration.APPROVED;
        view.messageView.setValue(approved ? app.texts.readyToWork() : app.texts.requestSubmitted());
        bind(view.okButton, app.strings.ok(), () -> leave(view::finish));
        bind(view.getNavigator(), null, () -> leave(view::finish));
        bind(view.exitButton, app.strings.logout(), () -> leave(view::finishAffinity));
        bind(view.switchAccountButton, app.strings.switchAccount(), () -> leave(view::finishAffinity));
        view.okButton.setVisible(approved);
        view.getNavigator().setVisible(approved);
        view.exitButton.setVisible(!approved);
        view.switchAccountButton.setVisible(!approved);
    }

    private void leave(Runnable then) {
        view.progressDialog.show();
        new Handler(Looper.getMainLooper()).post(() -> {
            app.server.registrationShown();
            view.progressDialog.dismiss();
            then.run();
        });
    }
}
