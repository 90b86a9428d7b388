/*
 * Lists payment modes in a RecyclerView that always holds exactly one row with a fixed label. A
 * tap on that row's container is passed to an OnPayModeListener with the row's adapter position.
 * Each holder looks up its views once when created, and binding only sets the label text.
 * setListener must be called before any row can be tapped, because onClick calls the listener
 * without checking it for null.
 */
package jalvaro.cn.model.menu.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jalvaro.cn.R;

public class PayModeAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnPayModeListener listener;

    public PayModeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pay_mode, null);
        return new PayModeViewHolder(view);
    }

    public void setListener(OnPayModeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PayModeViewHolder viewHolder = (PayModeViewHolder) holder;

        viewHolder.payModeText.setText("微信支付");
    }

    @Override
    public int getItemCount() {

        // The count is fixed at one, so while the row is attached, the position passed to
        // onBindViewHolder and to the listener is 0.
        return 1;
    }

    public class PayModeViewHolder extends RecyclerView.ViewHolder
            implements
            View.OnClickListener
    {
        private final RelativeLayout wechatLayout;
        private final ImageView wechatIcon;
        private final TextView payModeText;
        private final ImageView checkedIcon;

        public PayModeViewHolder(View view) {
            super(view);
            wechatLayout = (RelativeLayout) view.findViewById(R.id.rl_wechat);
            wechatIcon = (ImageView) view.findViewById(R.id.iv_we_chat);
            payModeText = (TextView) view.findViewById(R.id.tv_pay_mode);
            checkedIcon = (ImageView) view.findViewById(R.id.iv_we_chat_checked);

            // Only the container gets the click listener; onClick therefore handles just the
            // rl_wechat id.
            wechatLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_wechat:
                    // getAdapterPosition returns -1 while the holder is detached or its data is
                    // being updated; skipping that case keeps a stale or invalid position from
                    // reaching the listener.
                    if (getAdapterPosition() != -1)
                        listener.onPayModeSelected(getAdapterPosition());
                    break;
            }
        }
    }

    public interface OnPayModeListener {
        void onPayModeSelected(int position);
    }
}
