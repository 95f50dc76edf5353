/*
 * Wires a RecyclerView to a FeeListAdapter in its constructor and then feeds that adapter fee
 * rows. The constructor sets a LinearLayoutManager that uses the given orientation and reverse
 * flag, and attaches the adapter.
 */
package core.platform.android.presentation.binder.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.platform.base.ui.model.list.item.ListItem;
import core.platform.base.ui.view.ViewList;
import core.platform.data.Fee;
import core.platform.taxi.android.activity.fee.FeeListAdapter;
import core.platform.taxi.model.address.Address;

import java.util.List;

/** Shows fee rows in a RecyclerView. */
public class FeeListBinder<T extends ListItem<Address, Fee>> implements ViewList<T> {
    public final FeeListAdapter adapter;

    public FeeListBinder(RecyclerView view, FeeListAdapter adapter, int orientation, boolean reverse,
                         RecyclerView.ItemDecoration divider) {
        this.adapter = adapter;
        view.setLayoutManager(new LinearLayoutManager(view.getContext(), orientation, reverse));
        view.setAdapter(adapter);
    }

    @Override
    public void setItems(List<T> items) {
        // The adapter keeps the given list object. notifyDataSetChanged then rebinds every row,
        // because nothing tracks which rows changed.
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }
}
