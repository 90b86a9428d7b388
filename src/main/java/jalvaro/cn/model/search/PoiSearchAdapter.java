/*
 * Shows address search results as rows with a title and an address, and reports the tapped row's
 * entity to one registered listener. setAddresses replaces the whole list and redraws every row,
 * and getItemCount follows whichever list is current.
 */
package jalvaro.cn.model.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jalvaro.cn.R;
import jalvaro.cn.date.entity.AddressEntity;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchAdapter extends RecyclerView.Adapter<PoiSearchAdapter.AddressViewHolder> {
    /**
     * Starts empty, so the list shows no rows before the first results arrive.
     */
    private List<AddressEntity> addresses = new ArrayList<>();
    private Context context;

    public PoiSearchAdapter(Context context) {
        this.context = context;
    }

    public void setAddresses(List<AddressEntity> addresses) {
        // Keeps the caller's list itself, not a copy; notifyDataSetChanged then rebinds every
        // visible row against it.
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_poisearch, null);
        AddressViewHolder holder = new AddressViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        holder.addressView.setText(addresses.get(position).getAddress());
        holder.titleView.setText(addresses.get(position).getAddressTitle());
        // A new handler is attached on each bind, replacing the one from the holder's earlier row;
        // with no listener set, taps do nothing.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(addresses.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView addressView;
        TextView titleView;

        public AddressViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_poi_item);
            titleView = itemView.findViewById(R.id.tv_poiadd_name);
            addressView = itemView.findViewById(R.id.tv_poiadd_address);
        }
    }

    /**
     * Null until setOnItemClickListener runs; the click handler checks it on every tap.
     */
    OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    interface OnItemClickListener {
        void onItemClick(AddressEntity address);
    }
}
