package core.platform.base.ui.view;

/** A part of a screen that can be shown or hidden. */
public interface ViewInfo {
    void setVisible(boolean visible);
}
