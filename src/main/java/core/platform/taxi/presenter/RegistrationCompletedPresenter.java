/*
 * Presenter for the screen shown after registration. The constructor reads the registration state
 * and finishes the screen when it is NONE. start picks the message and which buttons show: OK and
 * the navigator when approved, logout and switch account otherwise. Every way out goes through
 * leave, which shows the progress dialog, tells the server the result was seen, dismisses the
 * dialog, and only then closes the screen.
 */
package core.platform.taxi.presenter;

import android.os.Handler;
import android.os.Looper;

import com.lanviren.taxi.newdriver.DriverComponent;
import com.lanviren.taxi.newdriver.server.Registration;
import com.lanviren.taxi.newdriver.view.DriverRegistrationCompletedActivity;

import core.platform.base.ui.dialogs.Dialogs;
import core.platform.taxi.presenter.state.ViewModel;

/** Each way out tells the server, under the progress dialog; the screen's binders are public fields. */
public class RegistrationCompletedPresenter extends ViewModel implements Dialogs.Listener {
    private final DriverComponent app;
    private final DriverRegistrationCompletedActivity view;
    private final Registration registration;

    public RegistrationCompletedPresenter(DriverComponent app, DriverRegistrationCompletedActivity view) {
        this.app = app;
        this.view = view;
        registration = app.server.registration();
        if (registration == Registration.NONE) view.finish();
    }

    @Override
    public void start() {
        boolean approved = registration == Registration.APPROVED;
        view.messageView.setValue(approved ? app.texts.readyToWork() : app.texts.requestSubmitted());
        // close finishes just this screen, while quit finishes the whole task affinity.
        Runnable close = () -> leave(view::finish);
        Runnable quit = () -> leave(view::finishAffinity);
        bind(view.okButton, app.strings.ok(), close);
        bind(view.getNavigator(), null, close);
        bind(view.exitButton, app.strings.logout(), quit);
        bind(view.switchAccountButton, app.strings.switchAccount(), quit);
        view.okButton.setVisible(approved);
        view.getNavigator().setVisible(approved);
        view.exitButton.setVisible(!approved);
        view.switchAccountButton.setVisible(!approved);
    }

    private void leave(Runnable then) {
        view.progressDialog.show();
        // The server call, dismiss and close run in a later main-thread message, after the current
        // click handling returns; the dialog is dismissed before the screen closes.
        new Handler(Looper.getMainLooper()).post(() -> {
            app.server.registrationShown();
            view.progressDialog.dismiss();
            then.run();
        });
    }
}
