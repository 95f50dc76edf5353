package common.platform.core.client.view;

/** A control that shows a value. */
public interface ValueView<T> extends VisibilityView {
    void setValue(T value);

    void setEnabled(boolean enabled);
}
