/*
 * Runs the driver's payment screen. onCreate inflates the layout and wraps each view in a binder
 * widget kept in a public field, and the getters pass those widgets to the presentation layer
 * through DriverPaymentView. Several binders are subclassed inline to change their behaviour: the
 * payment icon turns a PaymentType into a tinted drawable, the details toggle plays an arrow flip
 * on change, the details container posts an expand or collapse animation, and the wait status
 * starts and stops a repeating shader animation. onStart and onStop share the waiting animator and
 * the isStarted flag with onCreate, pausing and resuming that animation. Every widget field stays
 * null until onCreate has run, so the getters return null before that.
 */
package com.lanviren.taxi.newdriver.view;

import android.animation.ValueAnimator;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.common.ui.ViewUtils;
import com.platform.core.ui.widget.ViewButton;
import com.platform.core.ui.widget.ViewInfo;
import com.platform.core.ui.widget.ViewProperty;
import com.platform.core.ui.widget.ViewText;
import com.platform.core.ui.widget.ViewToggle;
import com.platform.core.ui.dialog.Dialogs;
import com.platform.android.view.listener.ClickListenerAdapter;
import com.platform.android.view.binder.ButtonBinder;
import com.platform.android.view.binder.ProgressBinder;
import com.platform.android.view.binder.TextBinder;
import com.platform.android.view.binder.ToggleBinder;
import com.platform.taxi.common.activity.BaseActivity;
import com.platform.taxi.common.util.ActivityHelper;
import com.platform.taxi.common.util.OfferDetailsHelper;
import com.platform.taxi.presentation.state.ViewModel;
import com.platform.taxi.presentation.state.ViewState;
import com.platform.taxi.driver.screen.payment.DriverPaymentView;
import com.platform.taxi.driver.view.DetailsAnimationTask;
import com.platform.taxi.driver.view.DetailsToggleListener;
import com.platform.taxi.driver.view.ProgressAnimationListener;
import com.platform.taxi.driver.view.WaitShaderFactory;

import java.util.function.Consumer;

import us.com.wabtransportusa.driver.R;

public class DriverPaymentActivity extends BaseActivity<ViewState, ViewModel, Dialogs.Callback> implements DriverPaymentView {

    public ViewText toolbarTitle;
    public ViewInfo toolbarProgress;

    public ViewText paymentInfoText;
    public ViewProperty<PaymentType> paymentIconWidget;

    public ViewButton confirmButton;
    public ViewButton payByCashButton;
    public ViewButton payByTerminalButton;
    public ViewButton cancelButton;
    public ViewText statusWait;
    public ViewText statusError;

    /**
     * Set up once in onCreate and driven from three places: statusWait.setVisible starts or
     * cancels it, and onStart and onStop resume or pause it.
     */
    public ValueAnimator waitingAnimator;
    /**
     * Both colours are read from colour resources in onCreate. The activity itself is handed to
     * WaitShaderFactory and ProgressAnimationListener, which can reach these public fields.
     */
    public int waitingFirstColor;
    public int waitingSecondColor;
    public float animationFraction;

    public ViewText totalText;
    public ViewButton tripCost;
    public ViewText discount;
    /**
     * detailsContainer.setVisible reads this to skip posting an animation when the requested state
     * already matches. It starts false, so a first setVisible(false) posts nothing, while
     * setVisible(true) posts an expand task.
     */
    public boolean detailsExpanded;
    public ViewToggle showDetailsButton;
    public ViewInfo detailsContainer;
    public ViewText flagDownFee;
    public ViewText duration;
    public ViewText distance;
    public ViewText service;

    public ViewInfo extraInfoContainer;
    public ViewText extraInfo;

    public ViewButton extra;

    public ViewInfo tipsContainer;
    public ViewText tips;

    public ViewText fixedCostText;
    public boolean isStarted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before any findViewById below; otherwise those lookups
        // return null and the binders would wrap nothing.
        ActivityHelper.setContentLayout(this, R.layout.driver_payment);
        ActivityHelper.setupToolbar(this);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is null when no support action bar is installed, so the up arrow is
        // only enabled when setupToolbar provided one.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_header_back_arrow_white));
        TextView tv = toolbar.findViewById(R.id.toolbar_title);
        // The title binder wraps a TextView found inside the toolbar rather than in the activity
        // root, so the title follows the toolbar layout.
        toolbarTitle = new TextBinder<>(tv);

        paymentInfoText = new TextBinder<>(this, R.id.driver_payment_info_text);

        final ImageView infoIcon = findViewById(R.id.driver_payment_info_icon);
        // Payment type icon: a card or money. Null leaves the current image in place. Enabled
        // state and change listeners are ignored, so the icon is display-only.
        paymentIconWidget = new ViewProperty<PaymentType>() {
            @Override
            public void setVisible(boolean visible) {
                ViewUtils.setVisible(infoIcon, visible);
            }

            @Override
            public void setEnabled(boolean enabled) {
                // no-op
            }

            @Override
            public void setValue(PaymentType value) {
                if (value != null) {
                    int iconRes;
                    switch (value) {
                        case CARD:
                            iconRes = R.drawable.ic_card;
                            break;
                        case CASH:
                            iconRes = R.drawable.ic_money;
                            break;
                        // PaymentType values other than CARD and CASH return early and leave the
                        // current image untouched, the same as null.
                        default:
                            return;
                    }
                    infoIcon.setImageResource(iconRes);
                    // mutate() gives this ImageView its own drawable state, so the primary-colour
                    // tint is not shared with other users of the same resource. wrap() lets
                    // DrawableCompat apply the tint on every supported API level.
                    DrawableCompat.setTint(DrawableCompat.wrap(infoIcon.getDrawable().mutate()), ContextCompat.getColor(infoIcon.getContext(), R.color.primary_color));
                }
            }

            @Override
            public void setChangeListener(Consumer<PaymentType> consumer) {
                // no-op
            }
        };

        toolbarProgress = new ProgressBinder<>(this, R.id.toolbarProgressBar);
        totalText = new TextBinder<>(this, R.id.driver_payment_total_text);

        tripCost = new ButtonBinder<>(this, R.id.driver_payment_trip_cost);
        discount = new TextBinder<>(this, R.id.driver_payment_discount);
        final ImageView showDetailsArrow = findViewById(R.id.driver_payment_show_details_arrow);
        // One duration from an integer resource is used by both prepareExpandable and each
        // DetailsAnimationTask, so setup and animation use the same timing.
        final int expandDuration = getResources().getInteger(R.integer.expand_animation_duration);
        showDetailsButton = new ToggleBinder<View>(this, R.id.driver_payment_show_details_button) {
            @Override
            public void setVisible(boolean visible) {
                // INVISIBLE keeps the button's space in the layout, so hiding it does not shift
                // the neighbouring views the way GONE would.
                view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onCheckedChanged() {
                // checked true plays the clockwise up-to-down flip and false plays the
                // counter-clockwise one, so the arrow direction tracks the expanded state.
                final int flipAnimResId = checked ? R.anim.flip_up_down_clockwise : R.anim.flip_down_up_counter_clockwise;
                Animation anim = AnimationUtils.loadAnimation(showDetailsArrow.getContext(), flipAnimResId);
                showDetailsArrow.startAnimation(anim);
            }

            @Override
            public void setChangeListener(Consumer<Boolean> toggleListener) {
                // super.setChangeListener is not called. The listener is stored directly, and the
                // click listener goes on the arrow image, built around this binder through
                // DetailsToggleListener.
                changeListener = toggleListener;
                showDetailsArrow.setOnClickListener(new ClickListenerAdapter(new DetailsToggleListener(this)));
            }

            @Override
            public void setValue(Boolean value) {
                // Null counts as false, and the flip only plays when the value really changes. For
                // example, setValue(true) twice animates once, and a following setValue(null)
                // flips back.
                boolean newValue = value != null && value;
                if (checked != newValue) {
                    checked = newValue;
                    onCheckedChanged();
                }
            }
        };

        final View details = findViewById(R.id.driver_payment_details_container);
        // The details view is prepared for expanding before it is wrapped, and it uses the same
        // duration as the animation tasks posted later.
        OfferDetailsHelper.prepareExpandable(details, expandDuration);
        detailsContainer = new ProgressBinder<View>(details) {
            @Override
            public void setVisible(boolean visible) {
                // The request is dropped when it matches detailsExpanded. Otherwise the task is
                // posted to the view's message queue, so it runs after the current call has
                // returned rather than inside it.
                if (visible != detailsExpanded) {
                    view.post(new DetailsAnimationTask(this, visible, expandDuration));
                }
            }
        };

        flagDownFee = new TextBinder<>(this, R.id.driver_payment_flag_down_fee);

        duration = new TextBinder<>(this, R.id.driver_payment_duration);
        distance = new TextBinder<>(this, R.id.driver_payment_distance);
        service = new TextBinder<>(this, R.id.driver_payment_service);

        extraInfoContainer = new ProgressBinder<>(this, R.id.driver_payment_extra_info_container);
        extraInfo = new TextBinder<>(this, R.id.driver_payment_extra_info);

        tipsContainer = new ProgressBinder<>(this, R.id.driver_payment_tips_container);
        tips = new TextBinder<>(this, R.id.driver_payment_tips);

        extra = new ButtonBinder<>(this, R.id.driver_payment_extra);

        final View fixedCostTextContainer = findViewById(R.id.driver_payment_fixed_cost_text_container);
        // Hiding the fixed-cost text also sets its container to GONE, which frees the container's
        // space. Showing it makes both visible again.
        fixedCostText = new TextBinder<TextView>(this, R.id.driver_payment_fixed_cost_text) {
            @Override
            public void setVisible(boolean visible) {
                ViewUtils.setVisible(view, visible);
                fixedCostTextContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        };

        confirmButton = new ButtonBinder<>(this, R.id.driver_payment_confirm_button);
        payByCashButton = new ButtonBinder<>(this, R.id.driver_payment_paid_by_cash_button);
        payByTerminalButton = new ButtonBinder<>(this, R.id.driver_payment_paid_by_terminal_button);
        cancelButton = new ButtonBinder<>(this, R.id.toolbar_cancel);
        statusError = new TextBinder<>(this, R.id.driver_payment_status_error);

        waitingFirstColor = ContextCompat.getColor(this, R.color.driver_payment_waiting_first_color);
        waitingSecondColor = ContextCompat.getColor(this, R.color.driver_payment_waiting_second_color);
        final View statusWaitView = findViewById(R.id.driver_payment_status_wait);
        WaitShaderFactory shaderFactory = new WaitShaderFactory(this, statusWaitView);

        // Each ShapeDrawable asks its ShaderFactory for a new shader whenever its bounds change,
        // so the wait gradient is rebuilt to fit the status view's size.
        final PaintDrawable paintDrawable = new PaintDrawable();
        final RectShape shape = new RectShape();
        paintDrawable.setShaderFactory(shaderFactory);
        paintDrawable.setShape(shape);
        statusWaitView.setBackground(paintDrawable);
        // The animator sweeps 0 to 1 linearly over 1500 ms, then restarts from 0 with no end. It
        // pauses in onStop and resumes in onStart. In this class only statusWait.setVisible(false)
        // cancels it, so stopping the wait status has to go through that binder.
        waitingAnimator = new ValueAnimator();
        waitingAnimator.setFloatValues(0f, 1f);
        waitingAnimator.setDuration(1500);
        waitingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        waitingAnimator.setRepeatMode(ValueAnimator.RESTART);
        waitingAnimator.setInterpolator(new LinearInterpolator());
        // Every animation frame goes to ProgressAnimationListener, together with the same drawable
        // and shape that form the status view's background.
        waitingAnimator.addUpdateListener(new ProgressAnimationListener(this, paintDrawable, shape));

        statusWait = new TextBinder<TextView>(this, R.id.driver_payment_status_wait) {
            @Override
            public void setVisible(boolean visible) {
                // Changing visibility also drives the animator, so the wait effect only runs while
                // the status text is shown.
                ViewUtils.setVisible(view, visible);
                if (visible) {
                    waitingAnimator.start();
                } else {
                    waitingAnimator.cancel();
                }
            }
        };
    }

    @Override
    public void showMessage(String message) {
        // Messages appear as a short toast. No dialog or extra view is involved.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Each getter returns the binder made in onCreate, unchanged. None of them builds a widget on
     * demand.
     */
    @Override
    public ViewText getDistanceWidget() {
        return distance;
    }

    @Override
    public ViewText getDurationWidget() {
        return duration;
    }

    @Override
    public ViewText getFlagDownFeeWidget() {
        return flagDownFee;
    }

    @Override
    public ViewInfo getExtraInfoContainer() {
        return extraInfoContainer;
    }

    @Override
    public ViewText getExtraInfoWidget() {
        return extraInfo;
    }

    @Override
    public ViewButton getPaidByCashButton() {
        return payByCashButton;
    }

    @Override
    public ViewButton getCancelButton() {
        return cancelButton;
    }

    @Override
    public ViewButton getConfirmButton() {
        return confirmButton;
    }

    @Override
    public ViewProperty<PaymentType> getPaymentIconWidget() {
        return paymentIconWidget;
    }

    @Override
    public ViewText getDiscountWidget() {
        return discount;
    }

    @Override
    public ViewText getInfoTextWidget() {
        return paymentInfoText;
    }

    @Override
    public ViewInfo getProgressWidget() {
        return toolbarProgress;
    }

    @Override
    public ViewInfo getTipsContainer() {
        return tipsContainer;
    }

    @Override
    public ViewButton getPaidByTerminalButton() {
        return payByTerminalButton;
    }

    @Override
    public ViewText getTotalTextWidget() {
        return totalText;
    }

    @Override
    public ViewToggle getDetailsButton() {
        return showDetailsButton;
    }

    @Override
    public ViewText getToolbarTitleWidget() {
        return toolbarTitle;
    }

    @Override
    public ViewButton getExtraButton() {
        return extra;
    }

    @Override
    public ViewInfo getDetailsContainer() {
        return detailsContainer;
    }

    /**
     * isStarted is true only between onStart and onStop. It is set after the superclass call.
     * The wait animator runs only in that time too.
     */
    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
        // resume() has no effect unless the animator was paused, so a status that was never shown
        // stays idle here.
        waitingAnimator.resume();
    }

    @Override
    public void onStop() {
        super.onStop();
        isStarted = false;
        // pause() keeps the current fraction, so after onStart the sweep carries on from the same
        // point instead of starting again from 0.
        waitingAnimator.pause();
    }

    @Override
    public ViewText getStatusWaitWidget() {
        return statusWait;
    }

    @Override
    public ViewText getStatusErrorWidget() {
        return statusError;
    }

    @Override
    public ViewText getFixedCostWidget() {
        return fixedCostText;
    }

    @Override
    public ViewButton getTripCostWidget() {
        return tripCost;
    }

    @Override
    public ViewText getTipsWidget() {
        return tips;
    }

    @Override
    public ViewText getServiceWidget() {
        return service;
    }
}
