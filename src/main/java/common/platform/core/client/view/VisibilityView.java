package common.platform.core.client.view;

/** A control that can be shown or hidden. */
public interface VisibilityView {
    void setVisible(boolean visible);
}
