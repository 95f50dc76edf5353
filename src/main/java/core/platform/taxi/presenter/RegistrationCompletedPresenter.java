package core.platform.taxi.presenter;

import android.os.Handler;
import android.os.Looper;

import com.lanviren.taxi.newdriver.DriverComponent;
import com.lanviren.taxi.newdriver.server.Registration;
import com.lanviren.taxi.newdriver.view.DriverRegistrationCompletedActivity;

import core.platform.base.ui.dialogs.Dialogs;
import core.platform.taxi.presenter.state.ViewModel;

/**
 * Tells the driver how the registration ended: approved (OK or close, and on to work) or waiting
 * for the company (log out or switch account). Each way out first tells the server that the
 * driver has seen it, with the progress dialog up meanwhile. The screen's message and buttons are
 * its public binders.
 */
public class RegistrationCompletedPresenter extends ViewModel implements Dialogs.Listener {
    private final DriverComponent app;
    private final DriverRegistrationCompletedActivity view;
    private final Registration registration;
    private final Handler handler = new Handler(Looper.getMainLooper());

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
        view.okButton.setValue(app.strings.ok());
        view.okButton.setVisible(approved);
        view.okButton.setOnClick(() -> leave(view::finish));
        view.getNavigator().setVisible(approved);
        view.getNavigator().setOnClick(() -> leave(view::finish));
        view.exitButton.setValue(app.strings.logout());
        view.exitButton.setVisible(!approved);
        view.exitButton.setOnClick(() -> leave(view::finishAffinity));
        view.switchAccountButton.setValue(app.strings.switchAccount());
        view.switchAccountButton.setVisible(!approved);
        view.switchAccountButton.setOnClick(() -> leave(view::finishAffinity));
    }

    private void leave(Runnable then) {
        view.progressDialog.show();
        handler.post(() -> {
            app.server.registrationShown();
            view.progressDialog.dismiss();
            then.run();
        });
    }
}
