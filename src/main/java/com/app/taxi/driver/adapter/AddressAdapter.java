package com.app.taxi.driver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.util.Pair;
import com.lanviren.taxi.newdriver.DriverComponent;
import com.lanviren.taxi.newdriver.server.Stop;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import us.com.wabtransportusa.driver.R;

/**
 * The rows of the presenter's address list: each is (the stop's index in the order, the stop); the
 * first row is the stop being driven to.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.Holder> {
    public List<Pair<Integer, Stop>> addresses = new ArrayList<>();
    private final Supplier<DriverComponent> component;

    public AddressAdapter(Supplier<DriverComponent> component) {
        this.component = component;
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.driver_on_the_way_address_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Pair<Integer, Stop> address = addresses.get(position);
        int index = address.first;
        holder.label.setText(index == 0 ? component.get().strings.pickup() : component.get().strings.stopSuffix(String.valueOf(index)));
        holder.label.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), position == 0 ? R.color.primary_color : R.color.gray));
        holder.line1.setText(address.second.line1);
        holder.line2.setText(address.second.line2);
    }

    /** One address row. */
    public static class Holder extends RecyclerView.ViewHolder {
        final TextView label;
        final TextView line1;
        final TextView line2;

        Holder(View view) {
            super(view);
            label = view.findViewById(R.id.driver_on_the_way_address_label);
            line1 = view.findViewById(R.id.driver_on_the_way_address_line1);
            line2 = view.findViewById(R.id.driver_on_the_way_address_line2);
        }
    }
}
