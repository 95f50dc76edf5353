/*
 * Builds the driver's on-the-way screen by inflating its layout and wrapping each Android view in
 * a label, button, toggle, visibility or styled-label element, which the OnTheWayScreen getters
 * hand to the presenter. Several cards pass the isStarted flag, set in onStart and cleared in
 * onStop, together with the expand-animation duration to VisibilityAnimator when their visibility
 * changes. The address list is a RecyclerView backed by AddressAdapter, and the presenter reports
 * inserted, changed or removed ranges that become adapter notifications. One Handler carries both
 * the repeating zoom runnables and the delayed hiding of the navigate button's label. Map access
 * goes through the DriverMapFragment found in the layout.
 */
package com.lanviren.taxi.newdriver.view;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.android.ui.element.ButtonView;
import com.app.android.ui.element.LabelView;
import com.app.android.ui.element.RepeatingButtonView;
import com.app.android.ui.element.StyledLabelView;
import com.app.android.ui.element.ToggleView;
import com.app.android.ui.element.VisibilityView;
import com.app.android.ui.listener.ClickListenerWrapper;
import com.app.core.ui.element.ButtonElement;
import com.app.core.ui.element.ImageElement;
import com.app.core.ui.element.LabelElement;
import com.app.core.ui.element.StyledLabelElement;
import com.app.core.ui.element.ToggleElement;
import com.app.core.ui.element.ViewElement;
import com.app.core.ui.map.MapPresenter;
import com.app.core.util.Pair;
import com.app.taxi.android.util.ActivityHelper;
import com.app.taxi.android.util.AnimationEndListener;
import com.app.taxi.android.util.VisibilityAnimator;
import com.app.taxi.android.view.DefaultMapPresenter;
import com.app.taxi.android.view.PresenterActivity;
import com.app.taxi.android.view.avatar.AvatarImage;
import com.app.taxi.domain.map.MapWrapper;
import com.app.taxi.driver.adapter.AddressAdapter;
import com.app.taxi.driver.screen.view.OnTheWayScreen;
import com.app.taxi.driver.view.AddedRangeComparator;
import com.app.taxi.driver.view.CardsLayoutListener;
import com.app.taxi.driver.view.HideNavigateTextRunnable;
import com.app.taxi.driver.view.NavigateTextAnimationEndAction;
import com.app.taxi.driver.view.TrafficClickHandler;
import com.app.taxi.driver.view.UpdatedRangeComparator;
import com.app.taxi.driver.view.ZoomInPressHandler;
import com.app.taxi.driver.view.ZoomOutPressHandler;
import com.app.taxi.presentation.driver.ontheway.OnTheWayPresenter;
import com.app.taxi.presentation.screen.ScreenModel;
import com.app.taxi.presentation.screen.ScreenPresenter;
import com.common.ui.ViewUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import com.lanviren.taxi.android.presentation.UserAvatarView;
import com.lanviren.taxi.android.presentation.widget.SlideToUnlock;

import java.util.function.Consumer;

import java.util.Collections;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInRightAnimator;

import us.com.wabtransportusa.driver.R;

/**
 * Every element field is assigned only inside onCreate's non-finishing branch, so if that branch
 * is skipped the fields and the getters below stay null.
 */
public class DriverOnTheWayActivity extends PresenterActivity<ScreenModel, ScreenPresenter, Object> implements OnTheWayScreen {
    public DriverMapFragment mapFragment;
    public Fragment mapFragmentHost;

    public LabelElement toolbarTitle;
    public ButtonElement toolbarRightButton;
    public ViewElement progressBar;
    public ButtonElement addressContainer;
    public LabelElement pickupTimeView;
    public ButtonElement cancelButton;
    public LabelElement statusView;
    public ViewElement messageContainer;
    public LabelElement messageText;
    public ViewElement passengerInfoContainer;
    public ImageElement passengerPhoto;
    public LabelElement passengerName;
    public ImageElement passengerInfoPhoto;
    public ButtonElement messageButton;
    public ButtonElement callButton;
    public LabelElement passengerMessage;
    public ViewElement taximeterContainer;
    public LabelElement distanceView;
    public StyledLabelElement timeView;
    public StyledLabelElement moneyView;
    public LabelElement warningText;
    public ButtonElement navigateButton;
    public ToggleElement trafficView;
    public ToggleElement swipeUnlockView;
    public ButtonElement swipeButton;
    public ButtonElement sosButton;

    /**
     * Read from resources in onCreate and used for the card visibility animations; the address
     * list's remove animation uses half of it.
     */
    public int expandAnimationDuration;
    /**
     * True from onStart until onStop; the card setVisible overrides read it at call time, not at
     * construction.
     */
    public boolean isStarted;

    /**
     * Created in onCreate with the no-argument constructor, so it posts to the looper of the
     * thread running onCreate, which is the main thread; the zoom runnables and
     * hideNavigateRunnable are all posted on it.
     */
    public Handler handler;
    public AddressAdapter addressAdapter;
    /**
     * Assigned after navigateButton is built; navigateButton.setVisible posts it 5800 ms after a
     * show and removes it on every call, and onStop removes it too.
     */
    public Runnable hideNavigateRunnable;
    // Zooms the map in and reschedules itself every 250 ms.
    public final Runnable zoomInUpdater = new Runnable() {
        @Override
        public void run() {
            // The map can still be null before the fragment reports it ready; the zoom step is
            // then skipped, but the rescheduling below still runs, so the loop keeps ticking.
            GoogleMap googleMap = mapFragment.map;
            if (googleMap != null) {
                googleMap.animateCamera(CameraUpdateFactory.zoomIn());
            }
            // Reposts this same instance, so removeCallbacks with zoomInUpdater cancels the loop;
            // nothing in this class removes it.
            handler.postDelayed(this, 250);
        }
    };

    // Zooms the map out and reschedules itself every 250 ms.
    public final Runnable zoomOutUpdater = new Runnable() {
        @Override
        public void run() {
            // Same null-map handling as zoomInUpdater, so a press before the map is ready only
            // keeps the timer alive.
            GoogleMap googleMap = mapFragment.map;
            if (googleMap != null) {
                googleMap.animateCamera(CameraUpdateFactory.zoomOut());
            }
            handler.postDelayed(this, 250);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity is already finishing after super.onCreate, none of the views, handler or
        // adapter are set up, which is why onStop null-checks handler and hideNavigateRunnable.
        if (!isFinishing()) {
            ActivityHelper.inflateLayout(DriverOnTheWayActivity.this, R.layout.driver_on_the_way);
            ActivityHelper.setupToolbar(DriverOnTheWayActivity.this);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
            }

            Toolbar toolbar = findViewById(R.id.toolbar);
            TextView toolbarTitleView = toolbar.findViewById(R.id.toolbar_title);
            TextView toolbarRightButtonView = toolbar.findViewById(R.id.toolbar_button_right);
            toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_header_back_arrow_white));

            handler = new Handler();

            // Passes a method reference rather than a component instance, so the adapter obtains
            // the component through getComponent whenever it calls it.
            addressAdapter = new AddressAdapter(this::getComponent);

            Resources resources = getResources();
            expandAnimationDuration = resources.getInteger(R.integer.expand_animation_duration);

            RecyclerView addressesRecycler = findViewById(R.id.driver_on_the_way_addresses);
            addressesRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            RecyclerView.ItemAnimator itemAnimator = new FadeInRightAnimator();
            // The cast truncates toward zero; for example, a duration of 301 gives 150.5, stored
            // as 150 ms.
            itemAnimator.setRemoveDuration((long) (expandAnimationDuration * .5));
            addressesRecycler.setItemAnimator(itemAnimator);
            addressesRecycler.setAdapter(addressAdapter);

            toolbarTitle = new LabelView<>(toolbarTitleView);
            toolbarRightButton = new ButtonView<>(toolbarRightButtonView);
            progressBar = new VisibilityView<>(DriverOnTheWayActivity.this, R.id.toolbarProgressBar);

            // The fragment at map_fragment must be a DriverMapFragment or the cast throws
            // ClassCastException; both fields then refer to the same instance.
            mapFragment = (DriverMapFragment) (mapFragmentHost = getSupportFragmentManager().findFragmentById(R.id.map_fragment));

            ImageView myLocationView = findViewById(R.id.driver_on_the_way_my_location);
            mapFragment.setMyLocationButton(myLocationView);

            // The listener receives the whole activity, so it runs on every layout change of the
            // cards container, including the ones caused by the animated visibility changes below.
            findViewById(R.id.driver_on_the_way_cards_container).addOnLayoutChangeListener(new CardsLayoutListener(DriverOnTheWayActivity.this));

            // The animated setVisible overrides here and below work through the wrapper's view
            // field, so the same animation applies to whichever container each wrapper was built
            // on.
            addressContainer = new ButtonView<View>(DriverOnTheWayActivity.this, R.id.driver_on_the_way_address_container) {
                @Override
                public void setVisible(boolean visible) {
                    VisibilityAnimator.setVisible(view, visible, isStarted, expandAnimationDuration);
                }
            };

            View pickupTimeContainer = findViewById(R.id.driver_on_the_way_pickup_time_container);
            // Showing or hiding the label also toggles its container, and GONE removes it from
            // layout rather than leaving an empty gap.
            pickupTimeView = new LabelView<TextView>(DriverOnTheWayActivity.this, R.id.driver_on_the_way_pickup_time) {
                @Override
                public void setVisible(boolean visible) {
                    ViewUtils.setVisible(view, visible);
                    pickupTimeContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            };

            TextView cancelButtonTextView = findViewById(R.id.driver_on_the_way_cancel_button_text);
            // The clickable view is the container while the caption is a child TextView, so
            // setValue writes to that child instead of the wrapped view.
            cancelButton = new ButtonView<View>(DriverOnTheWayActivity.this, R.id.driver_on_the_way_cancel_button) {
                @Override
                public void setVisible(boolean visible) {
                    VisibilityAnimator.setVisible(view, visible, isStarted, expandAnimationDuration);
                }

                @Override
                public void setValue(String value) {
                    cancelButtonTextView.setText(value);
                }
            };

            View statusContainer = findViewById(R.id.driver_on_the_way_status_container);
            // The text view switches visibility at once, while its surrounding container is
            // animated.
            statusView = new LabelView<TextView>(DriverOnTheWayActivity.this, R.id.driver_on_the_way_status_text) {
                @Override
                public void setVisible(boolean visible) {
                    ViewUtils.setVisible(view, visible);
                    VisibilityAnimator.setVisible(statusContainer, visible, isStarted, expandAnimationDuration);
                }
            };

            messageContainer = new VisibilityView<View>(DriverOnTheWayActivity.this, R.id.driver_on_the_way_message_container) {
                @Override
                public void setVisible(boolean visible) {
                    VisibilityAnimator.setVisible(view, visible, isStarted, expandAnimationDuration);
                }
            };

            UserAvatarView messagePhotoView = findViewById(R.id.driver_on_the_way_passenger_photo);
            // The message card and the passenger info card each get their own AvatarImage over a
            // separate avatar view, so setting one photo does not change the other.
            passengerPhoto = new AvatarImage(messagePhotoView);

            messageText = new LabelView<>(DriverOnTheWayActivity.this, R.id.driver_on_the_way_message_text);

            passengerInfoContainer = new VisibilityView<View>(DriverOnTheWayActivity.this, R.id.driver_on_the_way_passenger_info_container) {
                @Override
                public void setVisible(boolean visible) {
                    VisibilityAnimator.setVisible(view, visible, isStarted, expandAnimationDuration);
                }
            };
            passengerName = new LabelView<>(DriverOnTheWayActivity.this, R.id.driver_on_the_way_passenger_name);

            UserAvatarView passengerPhotoView = findViewById(R.id.driver_on_the_way_passenger_info_photo);
            passengerInfoPhoto = new AvatarImage(passengerPhotoView);

            TextView callButtonTextView = findViewById(R.id.driver_on_the_way_call_button_text);
            // Only the caption target is overridden; visibility and clicks use the ButtonView
            // defaults on the container.
            callButton = new ButtonView<View>(DriverOnTheWayActivity.this, R.id.driver_on_the_way_call_button) {

                @Override
                public void setValue(String value) {
                    callButtonTextView.setText(value);
                }
            };

            TextView messageButtonTextView = findViewById(R.id.driver_on_the_way_message_button_text);
            // Like callButton, the label lives in a child TextView that setValue updates.
            messageButton = new ButtonView<View>(DriverOnTheWayActivity.this, R.id.driver_on_the_way_message_button) {

                @Override
                public void setValue(String value) {
                    messageButtonTextView.setText(value);
                }
            };

            passengerMessage = new LabelView<>(DriverOnTheWayActivity.this, R.id.driver_on_the_way_passenger_message);

            taximeterContainer = new VisibilityView<View>(DriverOnTheWayActivity.this, R.id.driver_on_the_way_taximeter_container) {
                @Override
                public void setVisible(boolean visible) {
                    VisibilityAnimator.setVisible(view, visible, isStarted, expandAnimationDuration);
                }
            };

            distanceView = new LabelView<>(DriverOnTheWayActivity.this, R.id.driver_on_the_way_distance);
            timeView = new StyledLabelView<TextView>(DriverOnTheWayActivity.this, R.id.driver_on_the_way_time) {
                @Override
                public int getTextStyle(StyledLabelElement.State type) {
                    // Fixed and running values use black accent text, a warning uses red, and
                    // any other value returns 0.
                    if (type != StyledLabelElement.State.FIXED && type != StyledLabelElement.State.RUNNING) {
                        if (type != StyledLabelElement.State.WARNING) {
                            return 0;
                        }
                        return R.style.style_text_red_text_accent;
                    }
                    return R.style.style_text_black_text_accent;
                }
            };

            View moneyContainer = findViewById(R.id.driver_on_the_way_money_container);
            moneyView = new StyledLabelView<TextView>(DriverOnTheWayActivity.this, R.id.driver_on_the_way_money) {
                @Override
                public int getTextStyle(StyledLabelElement.State type) {
                    // Same state-to-style mapping as timeView: FIXED or RUNNING gives the black
                    // accent style, WARNING the red one, anything else 0.
                    if (type != StyledLabelElement.State.FIXED && type != StyledLabelElement.State.RUNNING) {
                        if (type != StyledLabelElement.State.WARNING) {
                            return 0;
                        }
                        return R.style.style_text_red_text_accent;
                    }
                    return R.style.style_text_black_text_accent;
                }

                @Override
                public void setVisible(boolean visible) {
                    // Only the container is toggled, so the money label's own visibility is left
                    // as it was.
                    moneyContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            };

            warningText = new LabelView<>(DriverOnTheWayActivity.this, R.id.driver_on_the_way_warning_text);

            View navigateButtonView = findViewById(R.id.driver_on_the_way_navigate_button);
            View navigateButtonTextView = findViewById(R.id.driver_on_the_way_navigate_button_text);
            // Each setVisible call restarts the label sequence: cancel any pending hide, stop a
            // running animation, then either replay the reveal or hide the label.
            navigateButton = new ButtonView<View>(DriverOnTheWayActivity.this, R.id.driver_on_the_way_navigate_button) {
                @Override
                public void setVisible(boolean visible) {
                    ViewUtils.setVisible(view, visible);
                    // Without this, a hide scheduled by an earlier show could fire partway through
                    // a newer show and cut it short.
                    handler.removeCallbacks(hideNavigateRunnable);
                    navigateButtonTextView.clearAnimation();
                    if (visible) {
                        navigateButtonTextView.setVisibility(View.VISIBLE);
                        // Scales only along X, from 0 to full width, with the pivot at the right
                        // edge, so the label grows leftward out of the button while its height
                        // stays fixed.
                        Animation animation = new ScaleAnimation(
                                0f, 1f, // Start and end values for the X axis scaling
                                1f, 1f, // Start and end values for the Y axis scaling
                                Animation.RELATIVE_TO_SELF, 1f, // Pivot point of X scaling
                                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
                        // Keeps the final scaled frame after the animation ends instead of
                        // snapping back to the start state.
                        animation.setFillAfter(true);
                        animation.setDuration(800);
                        Animation.AnimationListener endListener = new AnimationEndListener(new NavigateTextAnimationEndAction(navigateButtonTextView));
                        animation.setAnimationListener(endListener);
                        navigateButtonTextView.startAnimation(animation);
                        // 5800 ms is the 800 ms reveal plus 5000 ms during which the label stays
                        // fully shown before the hide runnable runs.
                        handler.postDelayed(hideNavigateRunnable, 5800);
                    } else {
                        // No hide is pending at this point, since the callback was removed above.
                        navigateButtonTextView.setVisibility(View.GONE);
                    }
                }
            };

            // navigateButton.setVisible reads this field when called, so the field has to be set
            // before the presenter first shows the button.
            hideNavigateRunnable = new HideNavigateTextRunnable(navigateButtonTextView, navigateButtonView);

            // The icon follows the checked flag, and clicks are wired only once a change listener
            // is set, through a TrafficClickHandler that wraps this toggle.
            trafficView = new ToggleView<View>(DriverOnTheWayActivity.this, R.id.driver_on_the_way_traffic) {
                @Override
                public void updateView() {
                    ((ImageView) view).setImageResource(checked ? R.drawable.ic_traffic_on : R.drawable.ic_traffic_off);
                }

                @Override
                public void setOnCheckedChangeListener(Consumer<Boolean> listener) {
                    this.listener = listener;
                    findViewById(R.id.driver_on_the_way_traffic).setOnClickListener(new ClickListenerWrapper(new TrafficClickHandler(this)));
                }
            };

            // The zoom buttons are not kept in fields; each holds its updater as the repeated
            // action and a press handler that gets the activity.
            RepeatingButtonView zoomInButton = new RepeatingButtonView<View>(DriverOnTheWayActivity.this, R.id.driver_on_the_way_zoomInButton);
            zoomInButton.repeatedAction = zoomInUpdater;
            zoomInButton.pressHandler = new ZoomInPressHandler(this);

            RepeatingButtonView zoomOutButton = new RepeatingButtonView<View>(DriverOnTheWayActivity.this, R.id.driver_on_the_way_zoomOutButton);
            zoomOutButton.repeatedAction = zoomOutUpdater;
            zoomOutButton.pressHandler = new ZoomOutPressHandler(this);

            // One SlideToUnlock view is wrapped twice: swipeButton sets its text and
            // swipeUnlockView sets its colour.
            SlideToUnlock slideToUnlockView = findViewById(R.id.driver_on_the_way_swipe_button);
            swipeButton = new ButtonView<SlideToUnlock>(slideToUnlockView) {
                @Override
                public void setValue(String value) {
                    view.setTextOn(value);
                }

                @Override
                public void setValue(Object value) {
                    // The value must be a String or null; any other type fails the cast with
                    // ClassCastException.
                    view.setTextOn((String) value);
                }
            };
            swipeUnlockView = new ToggleView<SlideToUnlock>(slideToUnlockView) {

                // Empty on purpose: enable changes on this toggle leave the slider untouched.
                @Override
                public void setEnabled(boolean enabled) {
                }

                @Override
                public void updateView() {
                    // Checked uses the primary colour and unchecked uses red, resolved from the
                    // slider's own context.
                    view.setColorOn(ContextCompat.getColor(view.getContext(), checked ? R.color.primary_color : R.color.red));
                }
            };

            sosButton = new ButtonView<>(DriverOnTheWayActivity.this, R.id.sos_round_view);
        }
    }

    @Override
    public MapPresenter createMapPresenter() {
        return new DefaultMapPresenter(this, this, getComponent());
    }


    @Override
    public void onStart() {
        super.onStart();

        // Set after super.onStart, so visibility changes made during the superclass start still
        // see false.
        isStarted = true;
    }

    @Override
    public void onStop() {
        super.onStop();

        isStarted = false;

        // Both can be null when onCreate skipped setup for a finishing activity; the zoom
        // runnables are not removed here.
        if (handler != null && hideNavigateRunnable != null) {
            handler.removeCallbacks(hideNavigateRunnable);
        }
    }

    @Override
    public OnTheWayScreen.Presenter createDriverPresenter() {
        // The activity is passed twice, which suggests it serves as two collaborators (for example
        // as the screen and as its context).
        return new OnTheWayPresenter(DriverOnTheWayActivity.this, DriverOnTheWayActivity.this, getComponent());
    }

    /**
     * These getters return the fields assigned in onCreate; each returns null if setup was
     * skipped.
     */
    @Override
    public LabelElement getToolbarTitle() {
        return toolbarTitle;
    }

    @Override
    public ButtonElement getToolbarRightButton() {
        return toolbarRightButton;
    }

    @Override
    public ButtonElement getAddressContainer() {
        return addressContainer;
    }

    @Override
    public LabelElement getPickupTimeView() {
        return pickupTimeView;
    }

    @Override
    public LabelElement getStatusView() {
        return statusView;
    }

    @Override
    public ButtonElement getCancelButton() {
        return cancelButton;
    }

    @Override
    public ViewElement getMessageContainer() {
        return messageContainer;
    }

    @Override
    public ImageElement getPassengerPhoto() {
        return passengerPhoto;
    }

    @Override
    public LabelElement getMessageText() {
        return messageText;
    }

    @Override
    public ViewElement getPassengerInfoContainer() {
        return passengerInfoContainer;
    }

    @Override
    public ImageElement getPassengerInfoPhoto() {
        return passengerInfoPhoto;
    }

    @Override
    public LabelElement getPassengerName() {
        return passengerName;
    }

    @Override
    public ButtonElement getMessageButton() {
        return messageButton;
    }

    @Override
    public ButtonElement getCallButton() {
        return callButton;
    }

    @Override
    public LabelElement getPassengerMessage() {
        return passengerMessage;
    }

    @Override
    public ViewElement getTaximeterContainer() {
        return taximeterContainer;
    }

    @Override
    public LabelElement getDistanceView() {
        return distanceView;
    }

    @Override
    public StyledLabelElement getTimeView() {
        return timeView;
    }

    @Override
    public StyledLabelElement getMoneyView() {
        return moneyView;
    }

    @Override
    public LabelElement getWarningText() {
        return warningText;
    }

    @Override
    public ButtonElement getNavigateButton() {
        return navigateButton;
    }

    @Override
    public ToggleElement getTrafficView() {
        return trafficView;
    }

    @Override
    public ToggleElement getSwipeUnlockView() {
        return swipeUnlockView;
    }

    @Override
    public ButtonElement getSwipeButton() {
        return swipeButton;
    }

    @Override
    public ButtonElement getSosButton() {
        return sosButton;
    }

    @Override
    public ViewElement getProgressBar() {
        return progressBar;
    }

    @Override
    public void showMessage(String message) {
        // Both message and error display are delegated to ActivityHelper with this activity.
        ActivityHelper.showMessage(DriverOnTheWayActivity.this, message);
    }

    @Override
    public void showError(String message) {
        ActivityHelper.showError(DriverOnTheWayActivity.this, message);
    }

    @Override
    public void updateAddressRanges(List<Pair<Integer, Integer>> addressesToUpdate) {
        // Sorts the caller's list in place, so the list must be mutable; each pair is a start
        // position and item count, for example (3, 2) marks rows 3 and 4 as changed.
        Collections.sort(addressesToUpdate, UpdatedRangeComparator.INSTANCE);
        for (Pair<Integer, Integer> range : addressesToUpdate) {
            // Changed-range notifications do not shift positions, so each range is applied as
            // given.
            addressAdapter.notifyItemRangeChanged(range.first, range.second);
        }
    }

    @Override
    public void refreshAddresses() {
        // Full rebind with no per-item animation, unlike the range methods.
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void addAddressRanges(List<Pair<Integer, Integer>> addressesToAdd) {
        // Insertions shift every later position, so the order set by AddedRangeComparator decides
        // which adapter positions later ranges refer to; for example, (2, 3) announces rows 2, 3
        // and 4 as new.
        Collections.sort(addressesToAdd, AddedRangeComparator.INSTANCE);
        for (Pair<Integer, Integer> range : addressesToAdd) {
            addressAdapter.notifyItemRangeInserted(range.first, range.second);
        }
    }

    @Override
    public void removeAddressAt(int removedAddressIndex) {
        // Removes exactly one row, and the item animator plays its shortened remove animation; for
        // example, index 0 drops the first address.
        addressAdapter.notifyItemRangeRemoved(removedAddressIndex, 1);
    }

    @Override
    public void addMapReadyConsumer(Consumer<MapWrapper> consumer) {
        // mapFragment is set only in onCreate's non-finishing branch, so this must not be called
        // before that branch has run.
        mapFragment.whenMapReady(consumer);
    }
}
