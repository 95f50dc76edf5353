package common.platform.core.client.view;

/** A button with a label that runs a handler when tapped. */
public interface ButtonView extends ValueView<String> {
    void setClickHandler(Runnable handler);
}
