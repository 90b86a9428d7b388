/*
 * Renders violation entries as RecyclerView rows. setData copies the entries into an internal list
 * and refreshes every row. Each bound row gets a status label and colour chosen by the status
 * passed to the constructor, the code, time, plate, car and type texts, a points-and-fine summary,
 * and a click handler that opens TrafficViolationsDetailsActivity with the row's id.
 */
package app.violations.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jalvaro.cn.R;
import jalvaro.cn.date.entity.ViolationListEntity;
import jalvaro.cn.model.menu.trafficviolations.detail.TrafficViolationsDetailsActivity;
import jalvaro.cn.utils.TimeHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ViolationListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The adapter's own copy of the entries; replaced wholesale by setData and never null.
     */
    private List<ViolationListEntity.ListBean> items = new ArrayList<>();
    /**
     * Always two decimals with at least one integer digit, e.g. 0.5 becomes "0.50".
     */
    private DecimalFormat formatter = new DecimalFormat("######0.00");
    /**
     * Fixed per adapter, so every row shows the same label; only 0, 1 and 2 are handled, any other
     * value leaves the status text untouched.
     */
    private int status;

    public ViolationListAdapter(Context context, int status) {
        this.context = context;
        this.status = status;
    }

    /**
     * Clearing before adding makes a second call replace rather than append; the argument and its
     * getList() must be non-null.
     */
    public void setData(ViolationListEntity list) {
        items.clear();
        items.addAll(list.getList());
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_traffic_violations, null);
        return new ViolationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViolationViewHolder viewHolder = (ViolationViewHolder) holder;
        ViolationListEntity.ListBean listBean = items.get(position);
        // 0 shows "未处理" (unhandled) in the text_ok colour, 1 shows "已处理" (handled) in grey, 2
        // shows "已延期" (delayed) in dark red.
        switch (status) {
            case 0:
                viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.text_ok));
                viewHolder.statusText.setText("未处理");
                break;
            case 1:
                viewHolder.statusText.setTextColor(0xff999999);
                viewHolder.statusText.setText("已处理");
                break;
            case 2:
                viewHolder.statusText.setTextColor(0xffc40606);
                viewHolder.statusText.setText("已延期");
                break;
        }
        viewHolder.numberText.setText(listBean.getViolate_code());
        // Appending an empty string turns the raw time value into a String for TimeHelper.Totime.
        viewHolder.timeText.setText(TimeHelper.Totime(listBean.getViolate_time() + ""));
        viewHolder.carNumberText.setText(listBean.getPlate_number());
        // Brand and model are joined with no separator between them.
        viewHolder.carTypeText.setText(listBean.getBrand_name() + listBean.getCar_model_name());
        viewHolder.contentText.setText(listBean.getType());
        StringBuffer stringBuffer = new StringBuffer();
        // Each part is left out when zero; e.g. 3 points and a fee of 20000 give "扣3分  罚款200.00元",
        // with two spaces before the fine, and both zero give an empty text.
        stringBuffer.append(listBean.getDeduct_marks() == 0 ? "" : "扣" + listBean.getDeduct_marks() + "分  ");
        // The fee is divided by 100 before formatting, so 12050 shows as 120.50.
        stringBuffer.append(listBean.getMoney_fee() == 0 ? "" : ("罚款" + formatter.format(listBean.getMoney_fee() / 100D) + "元"));
        viewHolder.divisionText.setText(stringBuffer.toString());
        // A new listener is set on every bind, replacing the one from whichever item the row
        // showed before.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TrafficViolationsDetailsActivity.class);
                // The id is parsed as an int and sent as the violate_id extra; a non-numeric id
                // throws NumberFormatException when the row is clicked.
                intent.putExtra("violate_id", Integer.parseInt(items.get(position).getId()));
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Looks up the row's views once so binding only sets text, colour and the click listener.
     */
    public class ViolationViewHolder extends RecyclerView.ViewHolder {
        private final TextView statusText;
        private final TextView numberText;
        private final TextView timeText;
        private final TextView carTypeText;
        private final TextView carNumberText;
        private final TextView contentText;
        private final TextView divisionText;
        private final LinearLayout container;

        public ViolationViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_item);
            statusText = itemView.findViewById(R.id.tv_order_status);
            numberText = itemView.findViewById(R.id.tv_order_number);
            timeText = itemView.findViewById(R.id.tv_order_time);
            carTypeText = itemView.findViewById(R.id.tv_car_type);
            carNumberText = itemView.findViewById(R.id.tv_car_number);
            contentText = itemView.findViewById(R.id.tv_traffic_violation_content);
            divisionText = itemView.findViewById(R.id.tv_traffic_division);
        }
    }


}
