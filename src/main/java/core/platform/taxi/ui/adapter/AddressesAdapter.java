/*
 * Shows the screen's address list as two-line rows and passes a tapped address to the given
 * consumer. The list is not set by a caller; it is read from the RecyclerView's context when the
 * adapter is attached. Row also serves FeeListAdapter.
 */
package core.platform.taxi.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import core.platform.taxi.model.address.Address;
import core.platform.taxi.presenter.state.ViewState;

import java.util.List;
import java.util.function.Consumer;

import us.com.wabtransportusa.driver.R;

/** Rows of the addresses the screen keeps. */
public class AddressesAdapter extends RecyclerView.Adapter<AddressesAdapter.Row> {
    public final Consumer<Address> onClick;
    public List<Address> items;

    public AddressesAdapter(Consumer<Address> onClick) {
        this.onClick = onClick;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView view) {
        // The RecyclerView's context must be a screen implementing ViewState. The adapter holds
        // that same list, so changes made by Orders.fillAddresses show after the view is
        // refreshed.
        items = ((ViewState) view.getContext()).getAddresses();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(parent);
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        Address address = items.get(position);
        row.first.setText(address.line1);
        row.second.setText(address.line2);
        // Each bind sets a fresh listener, so a recycled row always reports the address it
        // currently shows.
        row.itemView.setOnClickListener(v -> onClick.accept(address));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Two lines; the fee list's rows too. */
    public static class Row extends RecyclerView.ViewHolder {
        public final TextView first;
        public final TextView second;

        public Row(ViewGroup parent) {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.scheduled_row, parent, false));
            first = itemView.findViewById(R.id.scheduled_row_first);
            second = itemView.findViewById(R.id.scheduled_row_second);
        }
    }
}
