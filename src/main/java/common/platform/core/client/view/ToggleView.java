package common.platform.core.client.view;

import java.util.function.Consumer;

/** An on/off control; the callback gets the state the user gave it. */
public interface ToggleView extends VisibilityView {
    void setChecked(boolean checked);

    void setChangeCallback(Consumer<Boolean> callback);
}
