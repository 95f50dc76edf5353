// Stand-in for UltimateRecyclerView, which no registry serves.
package com.marshalchen.ultimaterecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView that asks for more rows when its last row shows, once per row count. */
public class UltimateRecyclerView extends RecyclerView {
    public interface OnLoadMoreListener {
        void loadMore(int itemsCount, int maxLastVisiblePosition);
    }

    private OnLoadMoreListener listener;
    private boolean enabled;
    private int askedAt;

    public UltimateRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public void reenableLoadmore() {
        enabled = true;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        int count = getAdapter().getItemCount();
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (enabled && listener != null && count > askedAt && last == count - 1) {
            askedAt = count;
            post(() -> listener.loadMore(count, last));
        }
    }
}
