/*
 * Builds the payment result screen shown after a trip. onCreate inflates the layout and wraps the
 * toolbar title, a right toolbar button, the status text and icon, the passenger name, the avatar,
 * a rating bar and a rate button in binder widgets held in public fields. The toolbar loses its
 * navigation icon, and its right button is forced visible. The status icon is an inline
 * ViewProperty that maps a Status to a drawable, and the rate button hides without collapsing its
 * space.
 */
package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.common.ui.ViewUtils;
import com.platform.core.ui.widget.ViewAvatar;
import com.platform.core.ui.widget.ViewButton;
import com.platform.core.ui.widget.ViewProperty;
import com.platform.core.ui.widget.ViewText;
import com.platform.core.ui.dialog.Dialogs;
import com.platform.android.view.binder.ButtonBinder;
import com.platform.android.view.binder.RatingBinder;
import com.platform.android.view.binder.TextBinder;
import com.platform.taxi.common.activity.BaseActivity;
import com.platform.taxi.common.activity.avatar.AvatarBinder;
import com.platform.taxi.common.util.ActivityHelper;
import com.platform.taxi.presentation.state.ViewModel;
import com.platform.taxi.presentation.state.ViewState;
import com.platform.taxi.driver.screen.paymentstatus.DriverPaymentStatusView;

import com.lanviren.taxi.android.presentation.UserAvatarView;

import java.util.function.Consumer;

import us.com.wabtransportusa.driver.R;

public class DriverPaymentStatusActivity extends BaseActivity<ViewState, ViewModel, Dialogs.Callback> implements DriverPaymentStatusView {

    public ViewText toolbarTitleText;
    public ViewButton toolbarRightButton;
    public ViewText statusText;
    public ViewAvatar avatarWidget;
    public ViewProperty<Float> ratingBar;
    public ViewButton rateButton;
    public ViewText nameText;
    public ViewProperty<Status> statusIconWidget;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setContentLayout(this, R.layout.driver_payment_status);
        ActivityHelper.setupToolbar(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // A null navigation icon removes the back arrow, so the toolbar offers no up navigation on
        // this screen.
        toolbar.setNavigationIcon(null);
        TextView tv = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitleText = new TextBinder<>(tv);

        TextView rightBtn = toolbar.findViewById(R.id.toolbar_button_right);
        // The right button is made visible before it is wrapped, since the layout may keep it
        // hidden by default.
        rightBtn.setVisibility(View.VISIBLE);
        toolbarRightButton = new ButtonBinder<>(rightBtn);

        statusText = new TextBinder<>(this, R.id.driver_payment_status_status);

        final ImageView statusImage = findViewById(R.id.driver_payment_status_image);
        // Status icon: success, or the red error icon for a declined or unpaid payment. Null sets
        // resource 0, which clears the image. Enabled state and listeners are ignored.
        statusIconWidget = new ViewProperty<Status>() {
            @Override
            public void setVisible(boolean visible) {
                ViewUtils.setVisible(statusImage, visible);
            }

            @Override
            public void setEnabled(boolean enabled) {
                // no-op
            }

            @Override
            public void setValue(Status value) {
                int resId;
                if (value == null) {
                    resId = 0;
                } else {
                    switch (value) {
                        case SUCCESS:
                            resId = R.drawable.ic_success;
                            break;
                        case DECLINED:
                        case NOT_PAID:
                            resId = R.drawable.ic_error_red;
                            break;
                        // Status values outside the listed cases return before setImageResource,
                        // so the previous icon stays in place, unlike null, which clears it.
                        default:
                            return;
                    }
                }
                statusImage.setImageResource(resId);
            }

            @Override
            public void setChangeListener(Consumer<Status> consumer) {
                // no-op
            }
        };

        nameText = new TextBinder<>(this, R.id.driver_payment_status_name);

        UserAvatarView photo = findViewById(R.id.driver_payment_status_passenger_photo);
        // The avatar binder wraps the custom UserAvatarView rather than a plain ImageView.
        avatarWidget = new AvatarBinder(photo);

        // The rating bar is bound as a Float property, so values and changes travel as Float.
        ratingBar = new RatingBinder<>(this, R.id.driver_payment_status_rating_bar);

        rateButton = new ButtonBinder<Button>(this, R.id.driver_payment_status_button_rate) {
            @Override
            public void setVisible(boolean visible) {
                // INVISIBLE keeps the button's space, so hiding the rate button does not move the
                // rating bar or the name.
                view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        };
    }
}
