package core.platform.base.ui.dialogs;

/** The dialogs a screen shows over its content. */
public final class Dialogs {
    /** What a screen whose only dialog is a progress dialog listens with: it reports nothing back. */
    public interface Listener {
    }
}
