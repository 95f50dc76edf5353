/*
 * Runs the driver's scheduled-job screen: toolbar title, right button and progress bar, a map, the
 * address list, passenger info, call, message and cancel buttons, channel and time text, cost, a
 * time line, and see-later, accept and slide-to-start controls. onCreate makes the window show
 * over the lock screen and keep the screen on, then wraps each widget in a binder exposed through
 * the ScheduledJobView getters. Several binders are anonymous subclasses: some write setValue text
 * into a separate label, while others animate setVisible using isStarted and animationDuration,
 * which onStart, onStop and onCreate keep current. Each touch is reported to the listener before
 * normal dispatch.
 */
package com.lanviren.taxi.newdriver.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.platform.base.ui.view.ViewAvatar;
import core.platform.base.ui.view.ViewButton;
import core.platform.base.ui.view.ViewInfo;
import core.platform.base.ui.view.ViewText;
import core.platform.base.ui.view.ViewTimeLine;
import core.platform.android.presentation.binder.ButtonBinder;
import core.platform.android.presentation.binder.ProgressBinder;
import core.platform.android.presentation.binder.TextBinder;
import core.platform.android.presentation.binder.TimeLineBinder;
import core.platform.taxi.android.activity.avatar.AvatarBinder;
import core.platform.taxi.android.activity.BaseActivity;
import core.platform.taxi.android.util.ActivityHelper;
import core.platform.taxi.android.util.OfferDetailsHelper;
import core.platform.taxi.map.listener.MapListener;
import core.platform.taxi.presenter.state.ViewModel;
import core.platform.taxi.presenter.state.ViewState;
import core.platform.taxi.ui.adapter.AddressesAdapter;
import core.platform.taxi.ui.view.scheduled.ScheduledJobView;

import com.lanviren.platform.android.view.TimeLine;
import com.lanviren.taxi.android.presentation.UserAvatarView;
import com.lanviren.taxi.android.presentation.widget.SlideToUnlock;

import java.util.function.Consumer;

import us.com.wabtransportusa.driver.R;

public class DriverScheduledJobActivity
    extends BaseActivity<ViewState, ViewModel, ScheduledJobView.Listener>
    implements ScheduledJobView
{

    public Toolbar toolbar;
    public ViewText titleView;
    /**
     * Read from R.integer.expand_animation_duration in onCreate and passed to the animated
     * visibility changes of the passenger info and cancel button.
     */
    public int animationDuration;
    public ViewInfo progressBarView;
    public ViewButton rightButtonView;
    public DriverMapFragment mapFragment;
    public AddressesAdapter addressesAdapter;
    public ViewInfo passengerInfoView;
    public ViewText passengerNameView;
    public ViewAvatar passengerPhotoView;
    public ViewButton callButton;
    public ViewButton messageButton;
    public ViewText messageText;
    public ViewButton cancelButton;
    public ViewText channelInfoView;
    public ViewText localTimeHintView;
    public ViewText dateView;
    public ViewText costView;
    public ViewText costTypeView;
    public ViewTimeLine timeLineView;
    public ViewButton seeLaterButton;
    public ViewButton acceptButton;
    public ViewButton startSlideButton;
    /**
     * True from onStart until onStop; the animated setVisible overrides pass it to
     * OfferDetailsHelper.setVisibilityAnimated.
     */
    public boolean isStarted;

    @Override
    public void refreshAddresses()
    {
        // The whole list is rebound, because the adapter is not told which address rows changed.
        addressesAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Each touch event, moves included, reaches onUserTouch when a listener is present, before
        // the view tree can consume it; with no listener nothing is reported and dispatch goes on
        // as usual.
        getListener().ifPresent(ScheduledJobView.Listener::onUserTouch);

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // If the base onCreate is already finishing the activity, nothing below runs and every
        // binder field stays null.
        if (isFinishing()) return;

        // These window flags keep the screen on, dismiss the keyguard, show the activity over the
        // lock screen and wake the display, so the job screen is visible on a locked device.
        getWindow().addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        ActivityHelper.setContentLayout(this,
            R.layout.driver_scheduled_job);
        ActivityHelper.initToolbar(this);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null)
        {
            // The action bar's up indicator is turned off; the back arrow is set straight on the
            // toolbar just below.
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        toolbar = findViewById(R.id.toolbar);

        final Drawable navigationIcon = ContextCompat.getDrawable(
            this, R.drawable.ic_header_back_arrow_white);

        toolbar.setNavigationIcon(navigationIcon);

        {
            // The title is looked up inside the toolbar's own layout, not the activity content, so
            // the layout must provide toolbar_title in the toolbar.
            TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);

            titleView = new TextBinder<>(
                toolbarTitle);
        }

        animationDuration = getResources().getInteger(R.integer.expand_animation_duration);

        {
            // The right toolbar button is made visible before it is wrapped; after that its
            // visibility is up to the binder.
            TextView rightButton = toolbar.findViewById(R.id.toolbar_button_right);
            rightButton.setVisibility(View.VISIBLE);

            rightButtonView = new ButtonBinder<>(
                rightButton);
        }

        progressBarView = new ProgressBinder<>(
            this, R.id.toolbarProgressBar);

        // The cast requires map_fragment in driver_scheduled_job to be a DriverMapFragment, or it
        // throws ClassCastException.
        mapFragment = (DriverMapFragment) getSupportFragmentManager()
            .findFragmentById(R.id.map_fragment);

        {
            ImageView myLocationView =
                findViewById(R.id.driver_scheduled_job_my_location);

            // The fragment is given the on-screen location ImageView to use as its my-location
            // button.
            mapFragment.setMyLocationButton(myLocationView);
        }

        // Taps on address rows go to handleAddressItem; refreshAddresses later rebinds this same
        // adapter.
        addressesAdapter = new AddressesAdapter(this::handleAddressItem);

        {
            RecyclerView addresses =
                findViewById(R.id.driver_scheduled_job_addresses);

            addresses.setLayoutManager(new LinearLayoutManager(
                    this, RecyclerView.VERTICAL, false));

            addresses.setAdapter(
                addressesAdapter);
        }

        // Visibility changes of the passenger-info container are animated through
        // OfferDetailsHelper, using whether the activity is started and the configured duration.
        passengerInfoView = new ProgressBinder<View>(
            this, R.id.driver_offer_details_passenger_info_container)
        {
            @Override
            public void setVisible(boolean visible)
            {
                OfferDetailsHelper.setVisibilityAnimated(view, visible, isStarted, animationDuration);
            }
        };

        passengerNameView = new TextBinder<>(
            this, R.id.driver_offer_details_passenger_name);

        {
            final UserAvatarView passengerPhoto =
                findViewById(R.id.driver_offer_details_passenger_info_photo);

            passengerPhotoView = new AvatarBinder(passengerPhoto);
        }

        {
            TextView callButtonText =
                findViewById(R.id.driver_offer_details_call_button_text);

            // The binder's view is the call_button element that takes clicks, but its label is the
            // separate call_button_text view, so setValue writes the text there.
            callButton = new ButtonBinder<TextView>(
                this, R.id.driver_offer_details_call_button)
            {
                @Override
                public void setValue(String value)
                {
                    callButtonText.setText(value);
                }
            };
        }

        {
            TextView messageButtonText =
                findViewById(R.id.driver_offer_details_message_button_text);

            // Same split as the call button: the message_button element takes clicks and
            // message_button_text shows the label.
            messageButton = new ButtonBinder<TextView>(
            this, R.id.driver_offer_details_message_button)
            {
                @Override
                public void setValue(String value)
                {
                    messageButtonText.setText(value);
                }
            };
        }

        messageText = new TextBinder<>(
            this, R.id.driver_scheduled_job_message_text);

        {
            TextView cancelButtonText =
                findViewById(R.id.driver_offer_details_cancel_button_text);

            // This binder combines both overrides: animated visibility like the passenger info,
            // and label text written to cancel_button_text.
            cancelButton = new ButtonBinder<TextView>(
            this, R.id.driver_offer_details_cancel_button)
            {
                @Override
                public void setVisible(boolean visible)
                {
                    OfferDetailsHelper.setVisibilityAnimated(view, visible, isStarted, animationDuration);
                }

                @Override
                public void setValue(String value)
                {
                    cancelButtonText.setText(value);
                }
            };
        }

        channelInfoView = new TextBinder<>(
            this, R.id.driver_scheduled_job_channel_info);

        localTimeHintView = new TextBinder<>(
            this, R.id.driver_scheduled_job_local_time_hint);

        dateView = new TextBinder<>(
            this, R.id.driver_scheduled_job_date);

        costView = new TextBinder<>(
            this, R.id.driver_scheduled_job_cost);

        costTypeView = new TextBinder<>(
            this, R.id.driver_scheduled_job_cost_type);

        // Only setVisible is overridden here; every other call is handled by TimeLineBinder
        // unchanged.
        timeLineView = new TimeLineBinder<TimeLine>(
            this, R.id.driver_scheduled_job_time_line)
        {
            @Override
            public void setVisible(boolean visible)
            {
                // Preserving space for the timeline
                // when it's hidden.
                view.setVisibility(visible ?
                    View.VISIBLE : View.INVISIBLE);
            }
        };

        seeLaterButton = new ButtonBinder<>(
            this, R.id.driver_scheduled_job_see_later_button);

        acceptButton = new ButtonBinder<>(
            this, R.id.driver_scheduled_job_accept_button);

        {
            SlideToUnlock startSlide =
                findViewById(R.id.driver_scheduled_job_start_widget);

            // For the slide widget, setValue becomes setTextOn, so the text given to the start
            // button is set as the widget's on-text.
            startSlideButton = new ButtonBinder<SlideToUnlock>(
                startSlide)
            {
                @Override
                public void setValue(String value)
                {
                    view.setTextOn(value);
                }
            };
        }
    }

    @Override
    public ViewInfo getPassengerInfoView()
    {
        return passengerInfoView;
    }

    @Override
    public void showToast(String message)
    {
        // Toast and error display both go through ActivityHelper with this activity as the
        // context.
        ActivityHelper.showToast(this, message);
    }

    @Override
    public ViewText getChannelInfoView()
    {
        return channelInfoView;
    }

    @Override
    public ViewButton getMessageButton()
    {
        return messageButton;
    }

    @Override
    public void addMapConsumer(Consumer<MapListener> consumer)
    {
        // Consumers are queued with runWhenMapReady, so they can be added before the map exists,
        // but mapFragment must already be set by onCreate.
        mapFragment.runWhenMapReady(consumer);
    }

    @Override
    public ViewAvatar getPassengerPhotoView()
    {
        return passengerPhotoView;
    }

    @Override
    public ViewButton getCancelButton()
    {
        return cancelButton;
    }

    @Override
    public ViewTimeLine getTimeLineView()
    {
        return timeLineView;
    }

    @Override
    public void showError(String message)
    {
        ActivityHelper.showError(this, message);
    }

    @Override
    public ViewText getCostTypeView()
    {
        return costTypeView;
    }

    @Override
    public ViewInfo getProgressBarView()
    {
        return progressBarView;
    }

    @Override
    public ViewButton getSeeLaterButton()
    {
        return seeLaterButton;
    }

    @Override
    public ViewButton getRightButtonView()
    {
        return rightButtonView;
    }

    @Override
    public ViewText getCostView()
    {
        return costView;
    }

    @Override
    public ViewText getDateView()
    {
        return dateView;
    }

    @Override
    public ViewText getTitleView()
    {
        return titleView;
    }

    @Override
    public ViewButton getStartSlideButton()
    {
        return startSlideButton;
    }

    @Override
    public ViewText getPassengerNameView()
    {
        return passengerNameView;
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Set after super.onStart, so visibility changes made from here until onStop pass true as
        // isStarted.
        isStarted = true;
    }

    @Override
    public void onStop()
    {
        super.onStop();

        // After this, binders pass false as isStarted until the next onStart.
        isStarted = false;
    }

    @Override
    public ViewButton getAcceptButton()
    {
        // Returns the accept binder built in onCreate; it is null if onCreate stopped at the
        // isFinishing check.
        return acceptButton;
    }

    @Override
    public ViewText getMessageText()
    {
        return messageText;
    }

    @Override
    public ViewText getLocalTimeHintView()
    {
        return localTimeHintView;
    }

    @Override
    public ViewButton getCallButton()
    {
        return callButton;
    }

}
