/*
 * Feeds a recycler view from a ListAdapter. The item count is its size, and each position's header
 * id comes from its row, so neighbouring rows with the same id fall under one sticky header.
 */
package com.platform.taxi.common.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.platform.core.list.ListAdapter;

/** A recycler adapter over a ListAdapter's rows, headed by their header ids. */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends UltimateViewAdapter<VH> {
    public abstract ListAdapter<?, ?, ?> getListAdapter();

    public ListAdapter.Row<?> getItem(int position) {
        return getListAdapter().get(position);
    }

    @Override
    public int getAdapterItemCount() {
        return getListAdapter().size();
    }

    @Override
    public long generateHeaderId(int position) {
        return getItem(position).header;
    }
}
