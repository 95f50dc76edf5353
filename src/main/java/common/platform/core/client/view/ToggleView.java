package common.platform.core.client.view;

import java.util.function.Consumer;

/** An on/off control; the callback gets the state the user gave it. */
public interface ToggleView extends VisibilityView {
    /** Shows the state without reporting it to the callback. */
    void setChecked(boolean checked);

    void setChangeCallback(Consumer<Boolean> callback);
}
