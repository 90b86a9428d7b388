package jalvaro.cn.model.orderdetail;

import java.util.List;

import rx.functions.Func1;

/**
 * Shared stateless instance. It returns the same list reference it receives; any effect comes from
 * the OrderDetailActivity call.
 */
public final class OrderListFunc implements Func1<List, List> {
    public static final OrderListFunc INSTANCE = new OrderListFunc();
    private OrderListFunc() {
    }

    @Override
    public final List call(List list) {
        OrderDetailActivity.access$2300(list);
        return list;
    }
}
