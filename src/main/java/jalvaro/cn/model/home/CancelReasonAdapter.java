/*
 * Keeps its own copy of the cancel reasons and draws each one as a chip whose selected state comes
 * from the entity's own selected flag. A tap flips that flag on the entity, redraws only that row
 * and sends the listener a freshly rebuilt id string. The entities therefore hold the whole
 * selection, and getSelectedReasonIds gives the same answer whenever it is read.
 */
package jalvaro.cn.model.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jalvaro.cn.R;
import jalvaro.cn.date.entity.CancleOrderResonEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The cancel-reason chips of the cancel-order dialog, drawn like the order judge tags. Only an
 * adapter built with type 0 lets the user toggle them; each toggle reports the new selection.
 */
public class CancelReasonAdapter extends RecyclerView.Adapter<CancelReasonAdapter.ReasonViewHolder> {

    /** Told the comma-joined ids of the selected reasons after every toggle ("" when none). */
    public interface OnReasonSelectedListener {
        void onReasonSelected(String reasonIds);
    }

    private final Context context;
    /**
     * Fixed at construction: 0 makes the chips clickable, and any other value leaves them
     * display-only.
     */
    private final int type;
    private final List<CancleOrderResonEntity> reasons = new ArrayList<>();
    private OnReasonSelectedListener listener;

    public CancelReasonAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void setOnReasonSelectedListener(OnReasonSelectedListener listener) {
        this.listener = listener;
    }

    /** Copies into the adapter's own list. */
    public void setReasons(List<CancleOrderResonEntity> list) {
        // Clearing first makes a second call replace the list instead of appending to it. The
        // entities themselves are kept, so any selected flag they already carry shows as chosen.
        reasons.clear();
        reasons.addAll(list);
        notifyDataSetChanged();
    }

    /** Ids of the selected reasons in list order, joined by commas: 1 and 3 give "1,3". */
    public String getSelectedReasonIds() {
        StringBuilder ids = new StringBuilder();
        for (CancleOrderResonEntity reason : reasons) {
            if (reason.isSelected()) {
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(reason.getId());
            }
        }
        return ids.toString();
    }

    @Override
    public ReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReasonViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_judge_content, parent, false));
    }

    @Override
    public void onBindViewHolder(ReasonViewHolder holder, int position) {
        CancleOrderResonEntity reason = reasons.get(position);
        // Setting the selected state on every bind means a recycled row takes its new entity's
        // state instead of keeping the old row's.
        holder.reasonText.setSelected(reason.isSelected());
        holder.reasonText.setText(reason.getJudgeContent());
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    class ReasonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView reasonText;

        ReasonViewHolder(View itemView) {
            super(itemView);
            reasonText = itemView.findViewById(R.id.tv_judge_content);
            // The click listener is attached once per holder, not on each bind, so onClick looks
            // up the row's current position at click time.
            if (type == 0) {
                reasonText.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // A click can arrive while the row is being removed or before it has a position. Such
            // clicks are dropped, so reasons.get is never called with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            CancleOrderResonEntity reason = reasons.get(position);
            reason.setSelected(!reason.isSelected());
            // Only this row is redrawn. The listener then gets "2,5" when the entities with ids 2
            // and 5 are selected, or "" once the last one is cleared.
            notifyItemChanged(position);
            if (listener != null) {
                listener.onReasonSelected(getSelectedReasonIds());
            }
        }
    }
}
