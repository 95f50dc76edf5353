package core.platform.base.ui.view;

/** A labelled control that runs an action on a click. */
public interface ViewButton extends ViewText {
    void setOnClick(Runnable action);
}
