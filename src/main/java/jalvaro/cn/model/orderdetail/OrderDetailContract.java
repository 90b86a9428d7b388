/*
 * Pairs the order detail screen's view callbacks with the requests its presenter accepts. In
 * OrderDetailPresenter each load method reports success through the View2 method with the matching
 * name, and submitOrder ends in onSubmitSuccess.
 */
package jalvaro.cn.model.orderdetail;

import jalvaro.cn.common.m.PageView;
import jalvaro.cn.common.m.Subscribable;
import jalvaro.cn.date.entity.OrderCalculateCouponInfo;
import jalvaro.cn.date.entity.OrderCanUseCoupon;
import jalvaro.cn.date.entity.OrderEntity;

public interface OrderDetailContract {

    interface View2 extends PageView {
        void showOrderDetail(OrderEntity entity);

        /**
         * Receives the value emitted by the remark update request, not the state string that was
         * passed to loadOrderStatus.
         */
        void showOrderStatus(String state);

        void showCanUseCoupons(OrderCanUseCoupon data);

        void showCalculateCouponInfo(OrderCalculateCouponInfo info);

        void onSubmitSuccess();
    }

    interface Presenter  extends Subscribable {
        void loadOrderDetail(String orderId);

        /**
         * The state string is sent to the repository's remark update.
         */
        void loadOrderStatus(String orderId, String state);

        void loadCanUseCoupons(String orderId);

        void loadCalculateCouponInfo(String orderId, String couponId);

        void submitOrder(String orderId, String couponId, String judges, String remark);

        /**
         * The outcome is shown only as a toast, and a failure is reported with the same success
         * toast.
         */
        void shareCoupon(String orderId,String couponId);

    }
}
