// Stand-in for com.marshalchen.ultimaterecyclerview (UltimateRecyclerView), which no registry serves: only the members the app calls.
package com.marshalchen.ultimaterecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A plain row holder. */
public class UltimateRecyclerviewViewHolder<T> extends RecyclerView.ViewHolder {
    public UltimateRecyclerviewViewHolder(View itemView) {
        super(itemView);
    }
}
