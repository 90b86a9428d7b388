/*
 * Contract for the reservation-complete screen. The presenter loads order detail or status, or
 * cancels an order, each by reservation number. The view receives the order, the status or a
 * cancellation callback.
 */
package jalvaro.cn.model.weekrent.reservecomplete;

import jalvaro.cn.common.m.PageView;
import jalvaro.cn.common.m.Subscribable;
import jalvaro.cn.date.entity.OrderEntity;

public interface ReservCompleteContract {

    interface Presenter extends Subscribable {
        void loadOrderDetail(String rsv_no);
        void cancelOrder(String rsv_no);
        void loadOrderStatus(String rsv_no);
    }

    interface View2 extends PageView {
        void showOrderDetail(OrderEntity orderEntity); //展示订单内容
        void onOrderCancelled();
        void showOrderStatus(OrderEntity orderEntity);
    }
}
