/*
 * Views and actions a scheduled-order screen gives ScheduledJobPresenter: texts, buttons, the time
 * line, the passenger section and the address list. It also shows errors and toasts, and can
 * finish itself.
 */
package core.platform.taxi.ui.view.scheduled;

import core.platform.base.ui.view.ViewAvatar;
import core.platform.base.ui.view.ViewButton;
import core.platform.base.ui.view.ViewInfo;
import core.platform.base.ui.view.ViewText;
import core.platform.base.ui.view.ViewTimeLine;
import core.platform.taxi.map.listener.MapListener;
import core.platform.taxi.presenter.state.ViewState;

import java.util.function.Consumer;

/** One offered or accepted order, before it starts. */
public interface ScheduledJobView extends ViewState {
    ViewText getTitleView();

    /**
     * Shown by the presenter during each server call and hidden again afterwards.
     */
    ViewInfo getProgressBarView();

    ViewButton getRightButtonView();

    ViewText getDateView();

    ViewText getCostView();

    ViewText getCostTypeView();

    ViewText getChannelInfoView();

    ViewText getLocalTimeHintView();

    ViewTimeLine getTimeLineView();

    ViewInfo getPassengerInfoView();

    ViewText getPassengerNameView();

    ViewAvatar getPassengerPhotoView();

    ViewButton getCallButton();

    ViewButton getMessageButton();

    ViewText getMessageText();

    ViewButton getCancelButton();

    ViewButton getSeeLaterButton();

    ViewButton getAcceptButton();

    ViewButton getStartSlideButton();

    /**
     * Redraws the address list after the presenter has refilled getAddresses.
     */
    void refreshAddresses();

    void addMapConsumer(Consumer<MapListener> consumer);

    void showToast(String message);

    void showError(String message);

    /**
     * Implemented by the presenter; the screen reports a user touch through it so the order can be
     * marked as viewed.
     */
    interface Listener {
        void onUserTouch();
    }
}
