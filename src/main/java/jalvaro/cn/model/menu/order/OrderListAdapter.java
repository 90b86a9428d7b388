/*
 * Shows a list of orders in a RecyclerView, with one load-more footer row always placed after the
 * order rows. The host fills the rows with setOrders or appendOrders and sets isLastPage to choose
 * the footer text. getItemViewType picks the row kind from the position, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it. The listType given at construction
 * decides whether the status label comes from the pay status or the order status. Taps on a row or
 * on its video area go to the two listener interfaces, which receive the order or its id.
 */
package jalvaro.cn.model.menu.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jalvaro.cn.R;
import jalvaro.cn.date.entity.OrderListEntity;
import jalvaro.cn.utils.TimeHelper;
import jalvaro.cn.view.loadingview.LoadMoreViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter {
	/**
	 * Positions 0 to size-1 map straight onto this list, and the footer sits at position size.
	 */
	private List<OrderListEntity.ListBean> orders = new ArrayList<>();
	private OrderListEntity selectedOrder;
	public static String ORDER_ID = "order_id";
	private Context context;
	private int listType;
	/**
	 * Read only when the footer is bound, so a change shows only on the next bind, such as after
	 * appendOrders calls notifyDataSetChanged.
	 */
	private boolean isLastPage;
	/**
	 * At least one integer digit and exactly two decimals: a getShow_money of 1234 becomes 1234 /
	 * 100.0 = 12.34, shown as "12.34元", and 5 is shown as "0.05元".
	 */
	private DecimalFormat priceFormat = new DecimalFormat("######0.00");

	private static final int TYPE_ITEM = 0;  //普通Item view
	private static final int TYPE_FOOTER = 1;  //底部FooterView



	interface OnVideoClickListener {
		void onVideoClick(String orderNo);
	}
	interface OnOrderClickListener {
		void onOrderClick(OrderListEntity.ListBean orderInfo);
	}
	OnVideoClickListener videoClickListener;
	OnOrderClickListener orderClickListener;

	public OrderListAdapter(Context context, int listType) {
		this.context = context;
		this.listType = listType;
	}

	public void setLastPage(boolean lastPage) {
		isLastPage = lastPage;
	}

	@Override
	public int getItemCount() {
		// One more than the order count for the footer, so an empty list still shows the footer on
		// its own.
		return orders.size() + 1;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view ;
		RecyclerView.ViewHolder vh = null;
		// viewType comes from getItemViewType, so only the last position gets the load-more
		// layout.
		if (viewType == TYPE_ITEM) {
			view = LayoutInflater.from(context).inflate(R.layout.item_order_list, parent, false);
			vh = new OrderViewHolder(view);
		} else {
			view = LayoutInflater.from(context).inflate(R.layout.item_load_more, parent, false);
			vh = new LoadMoreViewHolder(view);
		}
		return vh;
	}

	/**
	 * Clears the list held until now and then keeps the given list itself, so later appendOrders
	 * calls add into the caller's list; nothing is redrawn until the adapter is notified.
	 */
	public void setOrders(List<OrderListEntity.ListBean> orders) {
		this.orders.clear();
		this.orders = orders;
	}

	public void setSelectedOrder(OrderListEntity selectedOrder) {
		this.selectedOrder = selectedOrder;
	}


	public void setVideoClickListener(OnVideoClickListener listener) {
		this.videoClickListener = listener;
	}

	@Override
	public int getItemViewType(int position) {
		// With 3 orders the count is 4, so position 3 is the footer and positions 0 to 2 are
		// orders.
		if (position == getItemCount() - 1) {
			return TYPE_FOOTER;
		} else {
			return TYPE_ITEM;
		}
	}

	public void setOrderClickListener(OnOrderClickListener listener) {
		this.orderClickListener = listener;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if(getItemViewType(position)==TYPE_ITEM){
			OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
			// Safe to index directly because the footer position never reaches this branch.
			OrderListEntity.ListBean orderInfo = orders.get(position);
			orderViewHolder.orderTimeView.setText(TimeHelper.Totime("" + orderInfo.getReserve_time()));
			orderViewHolder.orderMoneyView.setText(priceFormat.format((double) orderInfo.getShow_money() / 100.0) + "元");
			orderViewHolder.pickAddressView.setText(orderInfo.getStart_station_name());
			orderViewHolder.returnAddressView.setText(orderInfo.getEnd_station_name());

			// Only a has_video value of 1 shows the video area, and any other value hides it.
			if (orderInfo.getHas_video() == 1) {
				orderViewHolder.videoLayout.setVisibility(View.VISIBLE);
			} else {
				orderViewHolder.videoLayout.setVisibility(View.GONE);
			}

			// Unpaid and completed lists label by pay status (0 "未支付", 1 "已完成", 3 "支付中"), and the
			// reserved list labels by order status (4 "待取车", 11 "使用中"). Other values, or another
			// listType, set nothing, so a recycled row keeps its earlier status text and color.
			if (listType == OrderListActivity.statusUnpaid || listType == OrderListActivity.statusCompleted) {
				// 未支付完成或者已完成
				if (orderInfo.getPay_status() == 0) {
					orderViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.text_ok));
					orderViewHolder.statusView.setText("未支付");
				} else if (orderInfo.getPay_status() == 1) {
					orderViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.text_book_address));
					orderViewHolder.statusView.setText("已完成");
				} else if (orderInfo.getPay_status() == 3) {
					orderViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.text_ok));
					orderViewHolder.statusView.setText("支付中");
				}
			} else if (listType == OrderListActivity.statusReserved) {
				// 已预定
				if (orderInfo.getStatus() == 4) {
					orderViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.text_ok));
					orderViewHolder.statusView.setText("待取车");
				} else if (orderInfo.getStatus() == 11) {
					orderViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.text_ok));
					orderViewHolder.statusView.setText("使用中");
				}
			}
		}else{
			LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
			if (isLastPage) {
				loadMoreViewHolder.tv_load_more.setText("已经是最后一条数据了");
			} else {
				loadMoreViewHolder.tv_load_more.setText("上拉加载更多");
			}
		}
	}

	/**
	 * Adds the page's rows after the current ones and rebinds every row, which also refreshes the
	 * footer text from isLastPage.
	 */
	public void appendOrders(OrderListEntity orderListEntity) {
		orders.addAll(orderListEntity.list);
		notifyDataSetChanged();
	}

	public class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		private final LinearLayout itemLayout;
		private final TextView orderTimeView;
		private final TextView orderMoneyView;
		private final TextView pickAddressView;
		private final TextView returnAddressView;
		private final TextView statusView;
		private final RelativeLayout videoLayout;
		private final LinearLayout videoInfoLayout;

		public OrderViewHolder(View itemView) {
			super(itemView);

			itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
			orderTimeView = (TextView) itemView.findViewById(R.id.tv_order_time);
			orderMoneyView = (TextView) itemView.findViewById(R.id.tv_order_money);
			pickAddressView = (TextView) itemView.findViewById(R.id.tv_pick_address);
			returnAddressView = (TextView) itemView.findViewById(R.id.tv_return_address);
			statusView = (TextView) itemView.findViewById(R.id.tv_status);
			videoLayout = (RelativeLayout) itemView.findViewById(R.id.rl_video);
			videoInfoLayout = (LinearLayout) itemView.findViewById(R.id.ll_video);

			videoLayout.setOnClickListener(this);
			itemLayout.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.ll_item:
					// -1 is RecyclerView.NO_POSITION, which is returned while the row has no
					// settled adapter position; the guard keeps orders.get from being called with
					// it.
					if (orderClickListener != null && getAdapterPosition() != -1) {
						orderClickListener.onOrderClick(orders.get(getAdapterPosition()));
					}
					break;
				case R.id.rl_video:
					if (videoClickListener != null && getAdapterPosition() != -1) {
						// The listener gets the order id turned into a string by concatenation.
						videoClickListener.onVideoClick(orders.get(getAdapterPosition()).getId() + "");
					}
					break;
			}
		}
	}
}
