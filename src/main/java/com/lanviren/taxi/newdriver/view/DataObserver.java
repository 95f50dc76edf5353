package com.lanviren.taxi.newdriver.view;

import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

/** When the jobs change (the adapter reports whole changes), the decoration forgets its cached headers. */
public class DataObserver extends RecyclerView.AdapterDataObserver {
    private final StickyRecyclerHeadersDecoration decoration;

    public DataObserver(StickyRecyclerHeadersDecoration decoration) {
        this.decoration = decoration;
    }

    @Override
    public void onChanged() {
        decoration.invalidateHeaders();
    }
}
