// Stand-in for UltimateRecyclerView, which no registry serves.
package com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.LongSparseArray;
import android.view.View;
import android.view.View.MeasureSpec;

import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

/** Keeps the header of the top row over the list, made once per header id. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {
    private final UltimateViewAdapter adapter;
    private final LongSparseArray<View> headers = new LongSparseArray<>();

    public StickyRecyclerHeadersDecoration(UltimateViewAdapter adapter) {
        this.adapter = adapter;
    }

    public View getHeaderView(RecyclerView parent, int position) {
        long id = adapter.generateHeaderId(position);
        View header = headers.get(id);
        if (header == null) {
            RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            header = holder.itemView;
            int width = parent.getLayoutManager().getWidth();
            header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
            header.layout(0, 0, width, header.getMeasuredHeight());
            headers.put(id, header);
        }
        return header;
    }

    public void invalidateHeaders() {
        headers.clear();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = getHeaderView(parent, 0).getHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() > 0) {
            int top = parent.getChildAdapterPosition(parent.getChildAt(0));
            if (top != RecyclerView.NO_POSITION) {
                getHeaderView(parent, top).draw(canvas);
            }
        }
    }
}
