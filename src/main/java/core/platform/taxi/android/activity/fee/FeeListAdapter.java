package core.platform.taxi.android.activity.fee;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import core.platform.base.ui.model.list.item.ListItem;
import core.platform.data.Fee;
import core.platform.taxi.model.address.Address;

import java.util.Collections;
import java.util.List;

import us.com.wabtransportusa.driver.R;

/** Rows of an order's price parts: what each is for, and its amount. */
public class FeeListAdapter extends RecyclerView.Adapter<FeeListAdapter.Holder> {
    public List<? extends ListItem<Address, Fee>> items = Collections.emptyList();

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.scheduled_row_fee, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Fee fee = items.get(position).item;
        holder.name.setText(fee.name);
        holder.amount.setText(fee.amount);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One fee row. */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView amount;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.scheduled_fee_name);
            amount = view.findViewById(R.id.scheduled_fee_amount);
        }
    }
}
