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
public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.driver_on_the_way_address_row, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View row = holder.itemView;
        Pair<Integer, Stop> address = addresses.get(position);
        TextView label = row.findViewById(R.id.driver_on_the_way_address_label);
        label.setText(address.first == 0 ? component.get().strings.pickup() : component.get().strings.stopSuffix(address.first + ""));
        label.setTextColor(ContextCompat.getColor(row.getContext(), position == 0 ? R.color.primary_color : R.color.gray));
        ((TextView) row.findViewById(R.id.driver_on_the_way_address_line1)).setText(address.second.line1);
        ((TextView) row.findViewById(R.id.driver_on_the_way_address_line2)).setText(address.second.line2);
    }
}
