package jalvaro.cn.view.loadingview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jalvaro.cn.R;

/**
 * Footer row of the paged lists (item_load_more). Its text says whether more rows can be loaded.
 */
public class LoadMoreViewHolder extends RecyclerView.ViewHolder {

    public TextView tv_load_more;

    public LoadMoreViewHolder(View itemView) {
        super(itemView);
        tv_load_more = (TextView) itemView.findViewById(R.id.tv_load_more);
    }
}
