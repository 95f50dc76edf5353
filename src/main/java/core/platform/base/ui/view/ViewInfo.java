package core.platform.base.ui.view;

/** A part of a screen that a presenter can show or hide. */
public interface ViewInfo {
    void setVisible(boolean visible);
}
