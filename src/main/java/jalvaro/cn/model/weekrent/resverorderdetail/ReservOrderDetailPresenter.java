/*
 * Fetches one order's detail and passes it to the view, showing a loading indicator while the
 * request runs and a network error message if it fails. The subscription is kept in the inherited
 * mSubscriptions collection.
 */
package jalvaro.cn.model.weekrent.resverorderdetail;

import android.content.Context;

import app.order.repository.OrderRepository;

import jalvaro.cn.R;
import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.utils.RxUtil;

import javax.inject.Inject;

public class ReservOrderDetailPresenter extends BasePresenter implements ReservOrderDetailContract.Presenter {

    private final ReservOrderDetailContract.View view;
    private final Context context;
    private final OrderRepository orderRepository;
    @Inject
    public ReservOrderDetailPresenter(ReservOrderDetailContract.View view, OrderRepository orderRepository,
                                      Context context) {
        this.view = view;
        this.context = context;
        this.orderRepository = orderRepository;
    }
    @Override
    public void loadOrderDetail(String orderId) {
        // doAfterTerminate hides the loading view after both success and error, so neither outcome
        // handler needs its own hide call.
        rx.Subscription subscription = orderRepository.getOrderDetail(orderId)
            .compose(RxUtil.applySchedulers())
            .doOnSubscribe(() -> view.showLoadingView(false))
            .doAfterTerminate(() -> view.hideLoadingView())
            .subscribe(entity -> {
                view.showOrderDetail(entity);
            }, e -> {
                showNetworkError(e, R.string.network_error, view);
            });
        // Each call adds another subscription, so loading twice leaves two requests tracked.
        mSubscriptions.add(subscription);
    }
}
