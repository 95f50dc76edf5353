package common.platform.core.client.view;

/** A panel that slides between an expanded and a collapsed place. */
public interface PanelView extends VisibilityView {
    enum State { EXPANDED, COLLAPSED }

    void setState(State state);

    void expand();

    void collapse();

    void setClickHandler(Runnable handler);
}
