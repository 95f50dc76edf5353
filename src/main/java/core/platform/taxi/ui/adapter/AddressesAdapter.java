package core.platform.taxi.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import core.platform.taxi.model.address.Address;
import core.platform.taxi.presenter.state.ViewState;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import us.com.wabtransportusa.driver.R;

/**
 * Rows of an order's addresses. It shows the list its screen keeps ({@link ViewState#getAddresses()}),
 * which the screen's presenter fills; a tapped row goes to the click handler.
 */
public class AddressesAdapter extends RecyclerView.Adapter<AddressesAdapter.Holder> {
    public final Consumer<Address> onClick;
    public List<Address> items = Collections.emptyList();

    public AddressesAdapter(Consumer<Address> onClick) {
        this.onClick = onClick;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView view) {
        items = ((ViewState) view.getContext()).getAddresses();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.scheduled_row_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Address address = items.get(position);
        holder.line1.setText(address.line1);
        holder.line2.setText(address.line2);
        holder.itemView.setOnClickListener(v -> onClick.accept(address));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One address row. */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView line1;
        public final TextView line2;

        public Holder(View view) {
            super(view);
            line1 = view.findViewById(R.id.scheduled_address_line1);
            line2 = view.findViewById(R.id.scheduled_address_line2);
        }
    }
}
