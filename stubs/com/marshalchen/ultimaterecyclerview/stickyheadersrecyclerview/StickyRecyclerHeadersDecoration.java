// Stand-in for UltimateRecyclerView, which no registry serves.
package com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.LongSparseArray;
import android.view.View;
import android.view.View.MeasureSpec;

import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

/** Day headers over the list, each made once per header id; the top row's stays at the top. */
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

    /** Whether the row is the first of its day, so that its header stands above it. */
    private boolean startsDay(int position) {
        return position == 0 || adapter.generateHeaderId(position) != adapter.generateHeaderId(position - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && startsDay(position)) {
            outRect.top = getHeaderView(parent, position).getHeight();
        }
    }

    /** Each day's header above its first row; the top row's header sticks to the top. */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View row = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(row);
            if (position == RecyclerView.NO_POSITION || (i > 0 && !startsDay(position))) {
                continue;
            }
            View header = getHeaderView(parent, position);
            canvas.save();
            canvas.translate(0, i == 0 ? Math.max(0, row.getTop() - header.getHeight()) : row.getTop() - header.getHeight());
            header.draw(canvas);
            canvas.restore();
        }
    }
}
