package core.platform.base.ui.dialogs;

/** The dialogs a screen shows over its content. */
public final class Dialogs {
    /** A screen's listener for dialogs that report nothing back (progress). */
    public interface Listener {
    }
}
