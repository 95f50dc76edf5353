/*
 * Shows a finished ride's details to the driver. onCreate sets the layout, gives the toolbar a
 * back-arrow icon and wraps each widget in a binder held in a public field. The RecentOrderView
 * getters hand out those same binders, so whoever drives this view writes the date, passenger,
 * payment, cost and fee data through them rather than through raw widgets. Every field stays null
 * if onCreate stops early, and map work is queued on the map fragment until its map is ready.
 */
package com.lanviren.taxi.newdriver.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.platform.base.ui.model.list.item.ListItem;
import core.platform.base.ui.view.ViewAvatar;
import core.platform.base.ui.view.ViewList;
import core.platform.base.ui.view.ViewText;
import core.platform.android.presentation.binder.TextBinder;
import core.platform.android.presentation.binder.list.FeeListBinder;
import core.platform.taxi.android.activity.fee.FeeListAdapter;
import core.platform.taxi.android.activity.avatar.AvatarBinder;
import core.platform.taxi.android.activity.BaseActivity;
import core.platform.taxi.android.util.ActivityHelper;
import core.platform.taxi.map.listener.MapListener;
import core.platform.taxi.model.address.Address;
import core.platform.data.Fee;
import core.platform.taxi.presenter.state.ViewModel;
import core.platform.taxi.presenter.state.ViewState;
import core.platform.taxi.ui.adapter.AddressesAdapter;
import core.platform.taxi.ui.view.recent.RecentOrderView;

import com.lanviren.taxi.android.presentation.UserAvatarView;

import java.util.function.Consumer;

import us.com.wabtransportusa.driver.R;

/**
 * The last type argument is Object, so unlike the scheduled-job screen this activity declares no
 * listener type of its own.
 */
public class DriverRecentOrderActivity
    extends BaseActivity<ViewState, ViewModel, Object>
    implements RecentOrderView
{

    public DriverMapFragment mapFragment;
    public AddressesAdapter addressesAdapter;
    public ViewAvatar passengerAvatar;
    public ViewText date;
    public ViewText passengerNameView;
    public ViewText paymentStatusView;
    public ViewText totalCostView;
    public ViewText tipsView;
    public ViewText extrasView;
    public ViewText cancellationFeeView;
    public ViewText channelNameView;
    public ViewText distanceDurationView;
    public ViewList<ListItem<Address, Fee>> feesRecycler;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // If the base onCreate already chose to finish the activity, setup stops here and every
        // binder field stays null, so any getter called later returns null.
        if (isFinishing()) return;

        // The layout has to be set first: every findViewById below searches this content and would
        // return null before it.
        ActivityHelper.setContentLayout(this,
            R.layout.driver_recent_job);
        // The custom white back arrow is set on the toolbar after initToolbar and the up flag, so
        // it is the icon left showing.
        ActivityHelper.initToolbar(this);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);

        final Drawable navigationIcon = ContextCompat.getDrawable(
            this, R.drawable.ic_header_back_arrow_white);

        toolbar.setNavigationIcon(navigationIcon);

        // The cast requires the fragment with id map_fragment in driver_recent_job to be a
        // DriverMapFragment, or it throws ClassCastException.
        mapFragment = (DriverMapFragment) getSupportFragmentManager()
            .findFragmentById(R.id.map_fragment);

        // Row callbacks from the address list go to handleAddressItem through this method
        // reference.
        addressesAdapter = new AddressesAdapter(this::handleAddressItem);

        {
            RecyclerView addresses =
                findViewById(R.id.driver_recent_job_addresses);

            // A vertical, non-reversed layout lists the addresses top to bottom in adapter order.
            addresses.setLayoutManager(new LinearLayoutManager(
                    this, RecyclerView.VERTICAL, false));

            addresses.setAdapter(
                addressesAdapter);
        }

        {
            final UserAvatarView passengerPhoto =
                findViewById(R.id.driver_recent_job_passenger_photo);

            // The avatar binder wraps the UserAvatarView, so getPassengerAvatar returns a
            // ViewAvatar rather than the widget itself.
            passengerAvatar = new AvatarBinder(passengerPhoto);
        }

        date = new TextBinder<>(
            this, R.id.driver_recent_job_date);

        passengerNameView = new TextBinder<>(
            this, R.id.driver_recent_job_passenger_name);

        paymentStatusView = new TextBinder<>(
            this, R.id.driver_recent_job_payment_status);

        totalCostView = new TextBinder<>(
            this, R.id.driver_recent_job_total_cost);

        tipsView = new TextBinder<>(
            this, R.id.driver_recent_job_tips);

        extrasView = new TextBinder<>(
            this, R.id.driver_recent_job_extras);

        cancellationFeeView = new TextBinder<>(
            this, R.id.driver_recent_job_cancellation_fee);

        {
            RecyclerView fees =
                findViewById(R.id.driver_recent_job_fees_recycler);

            // The fee binder owns the fee RecyclerView together with a new FeeListAdapter, laid
            // out vertically and not reversed, and is what getFeesState hands out as the fee list.
            feesRecycler = new FeeListBinder<>(
                fees,
                new FeeListAdapter(),
                RecyclerView.VERTICAL,
                false,
                null);
        }

        channelNameView = new TextBinder<>(
            this, R.id.driver_recent_job_channel_name);

        distanceDurationView = new TextBinder<>(
            this, R.id.driver_recent_job_distance_duration);
    }

    @Override
    public ViewList<ListItem<Address, Fee>> getFeesState()
    {
        return feesRecycler;
    }

    @Override
    public void addMapConsumer(Consumer<MapListener> consumer)
    {
        // Consumers passed in before the map has loaded are handed to runWhenMapReady, so callers
        // need not track map readiness; mapFragment must already be set by onCreate.
        mapFragment.runWhenMapReady(consumer);
    }

    @Override
    public ViewText getExtrasView()
    {
        return extrasView;
    }

    @Override
    public ViewText getDateView()
    {
        return date;
    }

    @Override
    public ViewText getPaymentStatusView()
    {
        return paymentStatusView;
    }

    @Override
    public ViewText getPassengerNameView()
    {
        return passengerNameView;
    }

    @Override
    public ViewText getDistanceDurationView()
    {
        return distanceDurationView;
    }

    @Override
    public ViewText getChannelNameView()
    {
        return channelNameView;
    }

    @Override
    public ViewText getCancellationFeeView()
    {
        return cancellationFeeView;
    }

    @Override
    public ViewText getTotalCostView()
    {
        return totalCostView;
    }

    @Override
    public ViewText getTipsView()
    {
        return tipsView;
    }

    @Override
    public ViewAvatar getPassengerAvatar()
    {
        return passengerAvatar;
    }

}
