package core.platform.base.ui.dialogs;

/** A screen's dialogs. */
public final class Dialogs {
    /** Listens to dialogs that report nothing back. */
    public interface Listener {
    }
}
