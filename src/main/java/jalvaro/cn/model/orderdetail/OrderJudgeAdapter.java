/*
 * Shows a list of judge options as text items and reports the chosen ones as a comma-joined id
 * string. setJudges replaces the list. When judgeType allows it, a click flips isSelected on an
 * entity whose canSelect is true and redraws the list. getSelectedIds scans for selected entries.
 * Selection is stored on the entity objects, which are shared with the list the caller passed in,
 * so those objects change in place.
 */
package jalvaro.cn.model.orderdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jalvaro.cn.R;
import jalvaro.cn.date.entity.OrderJudgeEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderJudgeAdapter extends RecyclerView.Adapter {
    /**
     * Zero enables click toggling; with any other value the list is display only.
     */
    private int judgeType = 0;
    private List<OrderJudgeEntity> judgeList = new ArrayList<>();
    private List<OrderJudgeEntity> selectedJudgeList = new ArrayList<>();
    private Context context;

    public OrderJudgeAdapter(Context context, int judgeType) {
        this.context = context;
        this.judgeType = judgeType;
    }

    /**
     * Example: ids 3, 7 and 9 with 3 and 9 selected give "3,9"; with nothing selected the result
     * is an empty string.
     */
    public String getSelectedIds() {
        selectedJudgeList.clear();
        StringBuffer ids = new StringBuffer();
        for (int i = 0; i < judgeList.size(); i++) {
            OrderJudgeEntity entity = judgeList.get(i);
            if (entity.isSelected) {
                ids.append(entity.id + ",");
            }
        }
        // Removes the trailing comma left by the loop; the length guard matters because
        // deleteCharAt(-1) on an empty buffer would throw.
        if (ids.length() > 0) {
            ids.deleteCharAt(ids.length() - 1);
        }
        return ids.toString();
    }

    /**
     * Copies the references from judges into the adapter's own list; a null argument throws from
     * addAll.
     */
    public void setJudges(List<OrderJudgeEntity> judges) {
        judgeList.clear();
        judgeList.addAll(judges);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_judge_content, parent, false);
        return new JudgeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JudgeViewHolder viewHolder = (JudgeViewHolder) holder;
        // The entity's isSelected drives the TextView's selected state, which the item layout can
        // style.
        viewHolder.judgeText.setSelected(judgeList.get(position).isSelected);
        viewHolder.judgeText.setText(judgeList.get(position).judgeContent);
    }

    @Override
    public int getItemCount() {
        return judgeList.size();
    }

    private class JudgeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView judgeText;

        public JudgeViewHolder(View itemView) {
            super(itemView);
            judgeText = itemView.findViewById(R.id.tv_judge_content);
            // Items can only be toggled when the adapter was created with type 0
            if (judgeType == 0) {
                judgeText.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // The NO_POSITION check skips clicks that arrive while the holder has no adapter
            // position.
            if (v.getId() == R.id.tv_judge_content && getAdapterPosition() != RecyclerView.NO_POSITION) {
                OrderJudgeEntity entity = judgeList.get(getAdapterPosition());
                // Clicks on entities whose canSelect is false change nothing.
                if (entity.canSelect) {
                    entity.isSelected = !entity.isSelected;
                    judgeList.set(getAdapterPosition(), entity);
                    // Rebinds every row, so the toggled item shows its new selected state.
                    notifyDataSetChanged();
                }
            }
        }
    }
}
