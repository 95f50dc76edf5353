package core.platform.base.ui.view;

/** A control with a label that runs an action when clicked. */
public interface ViewButton extends ViewText {
    void setOnClick(Runnable action);
}
