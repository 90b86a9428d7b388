package jalvaro.cn.model.menu.order;

import jalvaro.cn.common.m.PageView;
import jalvaro.cn.common.m.Subscribable;
import jalvaro.cn.date.entity.OrderListEntity;
import jalvaro.cn.date.entity.OrderVideoInfonEntity;

public interface OrderContract {
	public interface OrderPresenterContract extends Subscribable {
		/**
		 * loadMoreType 0 is a fresh load that replaces the shown list, and any other value adds a
		 * further page after it. page and size are passed through to the repository unchanged.
		 */
		void loadOrders(int loadMoreType,int statusId,int page,String size);

		void loadOrderDetail(String orderId);
	}

	public interface OrderViewContract extends PageView {
		void showOrders(OrderListEntity orderListEntity);

		void showVideoInfo(OrderVideoInfonEntity orderVideoInfonEntity);

		void appendOrders(OrderListEntity orderListEntity);

		void showEmptyState();
	}
}
