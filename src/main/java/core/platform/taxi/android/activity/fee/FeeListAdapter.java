/*
 * Builds RecyclerView rows for fee items, reusing the two-line row of AddressesAdapter. Each row
 * shows the fee name on the first line and the formatted amount on the second.
 */
package core.platform.taxi.android.activity.fee;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import core.platform.base.ui.model.list.item.ListItem;
import core.platform.data.Fee;
import core.platform.taxi.model.address.Address;
import core.platform.taxi.ui.adapter.AddressesAdapter.Row;

import java.util.Collections;
import java.util.List;

/** Rows of an order's price parts. */
public class FeeListAdapter extends RecyclerView.Adapter<Row> {
    /**
     * Starts as an empty list, so the list shows zero rows until FeeListBinder.setItems replaces
     * it.
     */
    public List<? extends ListItem<Address, Fee>> items = Collections.emptyList();

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(parent);
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        Fee fee = items.get(position).item;
        row.first.setText(fee.name);
        row.second.setText(fee.amount);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
