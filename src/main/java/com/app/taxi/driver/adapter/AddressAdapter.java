/*
 * Shows the address list in a RecyclerView, one platform two-line row per entry. The list field is
 * public and replaced by its owner (OnTheWayPresenter shares its own list), so the owner must
 * notify the adapter after editing it.
 */
package com.app.taxi.driver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.util.Pair;
import com.lanviren.taxi.newdriver.DriverComponent;
import com.lanviren.taxi.newdriver.server.Stop;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** The presenter's address rows, each (the stop's index in the order, the stop): address, then name. */
public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Pair<Integer, Stop>> addresses = new ArrayList<>();
    /**
     * A supplier, so the component is fetched at each bind, not when the adapter is built.
     */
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
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View row = holder.itemView;
        // The stop's index picks the second line: 0 gives the pickup text, any other, e.g. 2,
        // gives stopSuffix("2").
        Pair<Integer, Stop> address = addresses.get(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(address.second.line1 + "\n" + address.second.line2);
        ((TextView) row.findViewById(android.R.id.text2)).setText(address.first == 0
                ? component.get().strings.pickup() : component.get().strings.stopSuffix(address.first + ""));
    }
}
