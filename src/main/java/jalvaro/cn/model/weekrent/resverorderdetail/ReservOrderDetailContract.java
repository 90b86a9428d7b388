/*
 * Pairs the screen's two roles: the presenter loads an order by its id and hands the resulting
 * OrderEntity to the view's showOrderDetail.
 */
package jalvaro.cn.model.weekrent.resverorderdetail;

import jalvaro.cn.common.m.PageView;
import jalvaro.cn.common.m.Subscribable;
import jalvaro.cn.date.entity.OrderEntity;

public interface ReservOrderDetailContract {

    interface View extends PageView {

        /**
         * 显示订单详情
         * @param order
         */
        void showOrderDetail(OrderEntity order);
    }

    interface Presenter extends Subscribable {

        /**
         * 获取订单详情
         * @param orderId
         */
        void loadOrderDetail(String orderId);
    }
}
