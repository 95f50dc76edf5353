package com.lanviren.taxi.newdriver.view;

import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

/** On any change of the jobs, the header decoration forgets its cached headers. */
public class DataObserver extends RecyclerView.AdapterDataObserver {
    private final StickyRecyclerHeadersDecoration decoration;

    public DataObserver(StickyRecyclerHeadersDecoration decoration) {
        this.decoration = decoration;
    }

    @Override
    public void onChanged() {
        decoration.invalidateHeaders();
    }

    @Override
    public void onItemRangeChanged(int start, int count) {
        onChanged();
    }

    @Override
    public void onItemRangeInserted(int start, int count) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int start, int count) {
        onChanged();
    }

    @Override
    public void onItemRangeMoved(int from, int to, int count) {
        onChanged();
    }
}
