/*
 * Shows a list of points, each row giving the station name and address, and reports a tapped row's
 * name and id to a listener. replacePoints swaps in the whole list and redraws it. Each row's
 * click calls the listener directly, so setListener has to be called before rows are tapped.
 */
package jalvaro.cn.model.weekrent.ordercar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import jalvaro.cn.R;
import jalvaro.cn.date.entity.GetPointEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderCarPointAdapter extends RecyclerView.Adapter<OrderCarPointAdapter.PointViewHolder> {
    /**
     * The adapter owns this list. replacePoints copies items into it, so later changes to the
     * caller's list do not show here.
     */
    private List<GetPointEntity> points = new ArrayList<>();
    private PointClickListener listener;

    public void replacePoints( List<GetPointEntity> list){
        // A null list leaves the current rows untouched, while an empty list clears them.
        if(list == null){
            return;
        }

        points.clear();
        points.addAll(list);

        // Triggers a full refresh because any number of rows may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PointViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext()).inflate(R.layout.item_getcarpointlist, parent, false);
        return new PointViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PointViewHolder holder, int position) {
        final GetPointEntity point = points.get(position);
        holder.nameView.setText(point.getStation_name());
        holder.addressView.setText(point.getAddress());
        // Reports the station name and id captured when the row was bound. Rebinding the holder
        // replaces this listener.
        holder.container.setOnClickListener(view -> listener.onPointClick(point.getStation_name(), point.getId()));
    }

    @Override
    public int getItemCount() {
        return points.size();
    }

    /**
     * Holds the three views looked up once per inflated row, so binding does not search the row
     * again.
     */
    class PointViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout container;
        private TextView nameView;
        private TextView addressView;

        public PointViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_carpoint);
            nameView = itemView.findViewById(R.id.tv_carpointname);
            addressView = itemView.findViewById(R.id.tv_carpoint_address);
        }
    }

    public void setListener(PointClickListener listener) {
        this.listener = listener;
    }

    public interface PointClickListener {
        void onPointClick(String pointName, int id);
    }
}
