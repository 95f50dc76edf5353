/*
 * Shows the driver's recent jobs as a vertical list with sticky section headers and load-more
 * paging. onCreate sets up the toolbar, a progress binder, an empty-list text binder and an
 * UltimateRecyclerView backed by JobsAdapter. The adapter passes all binding to the callback's
 * ListAdapter, which fills JobViewHolder and HeaderViewHolder through their widget getters. The
 * list's load-more listener forwards to the callback through LoadMoreConsumer, and refreshJobs
 * redraws the list after the data behind that ListAdapter has changed.
 */
package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.platform.core.ui.widget.ViewButton;
import com.platform.core.ui.widget.ViewInfo;
import com.platform.core.ui.widget.ViewText;
import com.platform.core.list.ListAdapter;
import com.platform.android.view.binder.ButtonBinder;
import com.platform.android.view.binder.ProgressBinder;
import com.platform.android.view.binder.TextBinder;
import com.platform.taxi.common.activity.BaseActivity;
import com.platform.taxi.common.activity.BaseRecyclerAdapter;
import com.platform.taxi.common.util.ActivityHelper;
import com.platform.taxi.presentation.state.ViewModel;
import com.platform.taxi.presentation.state.ViewState;
import com.platform.taxi.driver.screen.recentjobs.DriverRecentJobsView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import us.com.wabtransportusa.driver.R;

public final class DriverRecentJobsActivity
        extends BaseActivity<ViewState, ViewModel, DriverRecentJobsView.Callback>
        implements DriverRecentJobsView {
    public ViewInfo jobsListWidget;
    public ViewInfo progressWidget;
    public ViewText noOrdersTextWidget;
    /**
     * The adapter is created with the activity rather than in onCreate, so refreshJobs never sees
     * null. Before the RecyclerView is attached, notifyDataSetChanged has no observers and does
     * nothing.
     */
    public final JobsAdapter jobsAdapter = new JobsAdapter();

    @Override
    public void refreshJobs() {
        // notifyDataSetChanged rebinds every visible row and header. The DataObserver registered
        // in onCreate receives it too.
        jobsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the base onCreate has already finished the activity, no layout is set, and every
        // widget field stays null.
        if (isFinishing())
            return;
        ActivityHelper.setContentLayout(this, R.layout.driver_recent_jobs);
        ActivityHelper.setupToolbar(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_header_close_white));

        progressWidget = new ProgressBinder<>(this, R.id.toolbarProgressBar);
        noOrdersTextWidget = new TextBinder<>(this, R.id.recent_jobs_no_orders_text);

        UltimateRecyclerView rv = findViewById(R.id.recent_jobs_recycler_view);
        // false tells the RecyclerView that its own size may change as the adapter's contents
        // change, for example as more pages load.
        rv.setHasFixedSize(false);
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv.setAdapter(jobsAdapter);
        rv.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public final void loadMore(int itemsCount, int maxLastVisiblePosition) {
                // With no callback present, the load-more request is simply dropped.
                getOptionalCallback().ifPresent(LoadMoreConsumer.INSTANCE);
            }
        });

        // Load-more is switched on only after the listener has been set, so the first request has
        // somewhere to go.
        rv.reenableLoadmore();

        // The headers decoration is built around jobsAdapter, and an observer holding it is
        // registered on jobsAdapter before the decoration is handed on.
        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(jobsAdapter);
        jobsAdapter.registerAdapterDataObserver(new DataObserver(headersDecoration));
        rv.addItemDecoration(headersDecoration);

        // The recycler view is wrapped like any other ViewInfo, so the presentation layer can show
        // or hide the whole list.
        jobsListWidget = new ProgressBinder<>(rv);
    }

    @Override
    public ViewInfo getJobsListWidget() {
        return jobsListWidget;
    }

    @Override
    public ViewInfo getProgressWidget() {
        return progressWidget;
    }

    @Override
    public ViewText getNoOrdersTextWidget() {
        return noOrdersTextWidget;
    }

    public final class JobsAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
        @Override
        public ListAdapter<HeaderView, ItemView, Object> getListAdapter() {
            // The ListAdapter is fetched from the callback on every call and never cached, so
            // binding always uses the current callback.
            return getCallback().getListAdapter();
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.driver_recent_jobs_header, parent,
                    false);
            return new HeaderViewHolder(itemView);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateHeaderViewHolder only builds HeaderViewHolder
            // instances. The header is taken from the item at the same position, and the position
            // is then stored as the view's tag.
            getListAdapter().bindHeader(getItem(position).header, (HeaderViewHolder) holder);
            holder.itemView.setTag(position);
        }

        @Override
        public RecyclerView.ViewHolder newFooterHolder(View view) {
            return null;
        }

        @Override
        public RecyclerView.ViewHolder newHeaderHolder(View view) {
            // Library-side header views get the library's generic holder rather than
            // HeaderViewHolder.
            return new UltimateRecyclerviewViewHolder<>(view);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.driver_recent_jobs_item, parent, false);
            return new JobViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, int position) {
            // The cast holds because onCreateViewHolder only builds JobViewHolder instances. The
            // position is tagged on the row after binding, as it is for headers.
            getListAdapter().bindItem(getItem(position), (JobViewHolder) itemViewHolder);
            itemViewHolder.itemView.setTag(position);
        }

        /**
         * All binders are found inside the row view once, when the holder is created, and are
         * reused on every rebind, so bindItem only sets values.
         */
        public final class JobViewHolder extends RecyclerView.ViewHolder implements ItemView {
            public final ViewText pickupLine1Text;
            public final ViewText pickupLine2Text;
            public final ViewText statusText;
            public final ViewText dropoffsCountText;
            public final ViewInfo dropOffContainer;
            public final ViewText dropOffLine1Text;
            public final ViewText dropOffLine2Text;
            public final ViewText costText;
            public final ViewText distanceDurationText;
            public final ViewButton itemWidget;
            public final ViewText timeText;

            public JobViewHolder(View view) {
                super(view);
                // The clickable binder wraps a view inside the row, found by id, and the
                // ListAdapter reaches it through getItemWidget.
                itemWidget = new ButtonBinder<>(view, R.id.recent_jobs_item);
                timeText = new TextBinder<>(view, R.id.recent_jobs_item_time);
                pickupLine1Text = new TextBinder<>(view, R.id.recent_jobs_item_pickup_line1);
                pickupLine2Text = new TextBinder<>(view, R.id.recent_jobs_item_pickup_line2);
                dropoffsCountText = new TextBinder<>(view, R.id.recent_jobs_dropoffs_count);
                dropOffContainer = new ProgressBinder<>(view, R.id.recent_jobs_item_dropOff_container);
                dropOffLine1Text = new TextBinder<>(view, R.id.recent_jobs_item_dropOff_line1);
                dropOffLine2Text = new TextBinder<>(view, R.id.recent_jobs_item_dropOff_line2);
                costText = new TextBinder<>(view, R.id.recent_jobs_item_cost);
                distanceDurationText = new TextBinder<>(view, R.id.recent_jobs_item_distance_duration);
                statusText = new TextBinder<>(view, R.id.recent_jobs_item_status);
            }

            @Override
            public ViewInfo getDropOffContainer() {
                return dropOffContainer;
            }

            @Override
            public ViewButton getItemWidget() {
                return itemWidget;
            }

            @Override
            public ViewText status() {
                return statusText;
            }

            @Override
            public ViewText getCostWidget() {
                return costText;
            }

            @Override
            public ViewText getDropOffLine1Widget() {
                return dropOffLine1Text;
            }

            @Override
            public ViewText getTimeWidget() {
                return timeText;
            }

            @Override
            public ViewText getPickupLine2Widget() {
                return pickupLine2Text;
            }

            @Override
            public ViewText getDropoffsCountWidget() {
                return dropoffsCountText;
            }

            @Override
            public ViewText getPickupLine1Widget() {
                return pickupLine1Text;
            }

            @Override
            public ViewText getDistanceDurationWidget() {
                return distanceDurationText;
            }

            @Override
            public ViewText getDropOffLine2Widget() {
                return dropOffLine2Text;
            }
        }

        public final class HeaderViewHolder extends RecyclerView.ViewHolder implements HeaderView {
            /**
             * The field is typed as TextBinder but handed out as the ViewText that HeaderView
             * requires.
             */
            public final TextBinder<?> headerText;

            public HeaderViewHolder(View view) {
                super(view);
                headerText = new TextBinder<>(view, R.id.recent_jobs_header);
            }

            @Override
            public ViewText getHeaderWidget() {
                return headerText;
            }
        }
    }
}
