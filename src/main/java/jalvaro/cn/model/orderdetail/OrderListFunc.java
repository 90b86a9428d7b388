package jalvaro.cn.model.orderdetail;

import java.util.List;

import jalvaro.cn.date.entity.OrderCanUseCoupon;

import rx.functions.Func1;

/**
 * Shared stateless instance. It returns the same list reference it receives, so flatMapIterable
 * emits the usable coupons one by one.
 */
public final class OrderListFunc implements Func1<List<OrderCanUseCoupon.CanUseBean>, List<OrderCanUseCoupon.CanUseBean>> {
    public static final OrderListFunc INSTANCE = new OrderListFunc();
    private OrderListFunc() {
    }

    @Override
    public final List<OrderCanUseCoupon.CanUseBean> call(List<OrderCanUseCoupon.CanUseBean> list) {
        return list;
    }
}
