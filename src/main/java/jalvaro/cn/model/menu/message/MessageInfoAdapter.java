/*
 * Renders the message rows for MessageInfoActivity plus one extra footer row at the end for
 * loading more. Rows are view type 0, bound from the messages list; the footer is type 1 and shows
 * text chosen by hasMore. Row clicks go through MessageViewHolder to the OnItemClickListener,
 * which the activity sets right after construction. setMessages adopts the caller's list by
 * reference, and notifyRefreshed and notifyLoadMore redraw everything after the caller has changed
 * that list.
 */
package jalvaro.cn.model.menu.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import jalvaro.cn.R;
import jalvaro.cn.date.entity.MessageInfoEntity;
import jalvaro.cn.utils.TimeHelper;
import jalvaro.cn.view.loadingview.LoadMoreViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MessageInfoAdapter extends RecyclerView.Adapter {

    /**
     * Starts as its own empty list, so until setMessages is called the adapter shows only the
     * footer.
     */
    private List<MessageInfoEntity.MsgListBean> messages = new ArrayList<>();

    private Context context;

    private OnItemClickListener listener;

    private boolean hasMore;

    public MessageInfoAdapter(Context context) {
        this.context = context;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void notifyLoadMore() {
        notifyDataSetChanged();
    }

    public void notifyRefreshed() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count is never zero: an empty list still gives 1, the footer alone, and the
        // activity's load-more check counts this row.
        return messages.size() + 1;//总共有数据条目时要加1，多出来一个加载更多的条目
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 0 inflates a message row; any other value, in practice 1 for the footer,
        // inflates the load-more layout.
        if (viewType == 0) {
            View messageview = LayoutInflater.from(context).inflate(R.layout.item_messageinfo, parent, false);
            return new MessageViewHolder(messageview);
        } else {
            View message = LayoutInflater.from(context).inflate(R.layout.item_load_more, parent, false);
            return new LoadMoreViewHolder(message);
        }
    }

    public void setMessages(List<MessageInfoEntity.MsgListBean> list) {
        // clear() empties the list object held until now. The adapter then keeps the caller's list
        // itself, not a copy, so the caller's later edits appear after a notify.
        messages.clear();
        messages = list;
        notifyDataSetChanged();
    }
    /**
     * 设置Item的监听事件的接口
     */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * 设置监听器
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 将点击事件转换给MessageViewHolder类内部成员进行处理
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView icon;
        private TextView titleView;
        private TextView dateView;
        private TextView contentView;
        private ConstraintLayout container;

        public MessageViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.cl_messageinfo);
            icon = itemView.findViewById(R.id.iv_message_remind);
            titleView = itemView.findViewById(R.id.tv_message_title);
            dateView = itemView.findViewById(R.id.tv_message_date);
            contentView = itemView.findViewById(R.id.tv_message_content);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cl_messageinfo:
                    // getAdapterPosition returns -1 while the row has no adapter position, for
                    // example during a data change, and such clicks are dropped. listener must be
                    // set before any click arrives.
                    if (getAdapterPosition() != -1) {
                        listener.onItemClick(getAdapterPosition());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer: with 5 messages, positions 0 to 4 are rows and 5
        // is the footer.
        if (position == getItemCount() - 1)
            return 1;// 多出来一个加载更多的条目
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            // Row positions index messages directly because the footer comes after every row.
            MessageInfoEntity.MsgListBean msg = messages.get(position);
            MessageViewHolder messageViewHolder = (MessageViewHolder)holder;
            messageViewHolder.titleView.setText(msg.getTitle());
            messageViewHolder.contentView.setText(msg.getContent());
            messageViewHolder.dateView.setText(TimeHelper.ToYMD(msg.getAdd_time() + ""));
            // is_read 1 draws the unread icon and 2 the read one; any other value leaves whatever
            // icon the recycled view already had.
            switch (msg.getIs_read()) {
                case 1:
                    messageViewHolder.icon.setImageResource(R.drawable.diy_message_remind);
                    break;
                case 2:
                    messageViewHolder.icon.setImageResource(R.drawable.diy_message_remind_readed);
                    break;
                default:
                    break;
            }
        } else {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            // The footer text depends on hasMore, which the activity sets from is_data.
            if(hasMore){
                loadMoreViewHolder.tv_load_more.setText("已经是最后一条数据了");
            } else {
                loadMoreViewHolder.tv_load_more.setText("上拉加载更多");
            }
        }
    }
}
