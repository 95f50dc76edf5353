package core.platform.taxi.presenter.state;

/**
 * A screen's presenter. The app creates one for each screen as the screen is created; it loads
 * what the screen shows, fills the screen's views from onStart and stops at onStop.
 */
public abstract class ViewModel {
    /** False when there is nothing to show (no such order, say): the screen then closes at once. */
    public abstract boolean isValid();

    public abstract void start();

    public void stop() {
    }
}
