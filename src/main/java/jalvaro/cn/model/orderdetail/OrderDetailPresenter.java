/*
 * Drives the order detail screen by turning each request into an OrderRepository call. Every call
 * runs through RxUtil.applySchedulers and reports its result to the view. Most requests show the
 * loading view on subscribe and hide it after termination; loadCanUseCoupons and submitOrder do
 * not. Errors go to showNetworkError with the network_error string except in shareCoupon, and
 * every Subscription is added to mSubscriptions.
 */
package jalvaro.cn.model.orderdetail;

import app.order.repository.OrderRepository;

import jalvaro.cn.R;
import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.utils.RxUtil;

import javax.inject.Inject;

import app.log.util.Logger;
import rx.Subscription;

public class OrderDetailPresenter extends BasePresenter implements OrderDetailContract.Presenter {

    private final OrderDetailContract.View2 view;

    private OrderRepository orderRepository;

    /**
     * Set only by loadOrderDetail; the other requests use their own orderId parameter.
     */
    private  String orderId;

    @Inject
    public OrderDetailPresenter(OrderDetailContract.View2 view, OrderRepository orderRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
    }

    @Override
    public void loadOrderDetail(String orderId) {
        this.orderId = orderId;
        Subscription sub = orderRepository.getOrderDetail(orderId)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> {
                    view.showLoadingView(false);
                })
                .doAfterTerminate(() -> {
                    // doAfterTerminate runs after both success and error, so the loading view is
                    // hidden either way.
                    view.hideLoadingView();
                })
                .subscribe(entity -> {
                    view.showOrderDetail(entity);
                }, e -> {
                    showNetworkError(e, R.string.network_error, view);
                });
        // Kept in BasePresenter's mSubscriptions alongside every other request.
        mSubscriptions.add(sub);
    }
    @Override
    public void loadOrderStatus(String orderId, String state) {
        // The state is sent through updateOrderRemark, and whatever string the request emits is
        // what the view shows.
        Subscription sub = orderRepository.updateOrderRemark(orderId, state)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> {
                    view.showLoadingView(false);
                })
                .doAfterTerminate(() -> {
                    view.hideLoadingView();
                })
                .subscribe(state1 -> {
                    view.showOrderStatus(state1);
                }, e -> {
                    showNetworkError(e, R.string.network_error, view);
                });
        mSubscriptions.add(sub);
    }
    @Override
    public void loadCanUseCoupons(String orderId) {
        // No loading view is shown for this request, and the second argument is fixed at 1.
        Subscription sub = orderRepository.getUsableCoupons(orderId,1)
                .compose(RxUtil.applySchedulers())
                .subscribe(coupon -> {
                    view.showCanUseCoupons(coupon);
                }, e -> {
                    showNetworkError(e, R.string.network_error, view);
                });
        mSubscriptions.add(sub);
    }
    @Override
    public void loadCalculateCouponInfo(String orderId, String couponId) {
        // couponId may be "0" when the coupon listener clears the selection.
        Subscription sub = orderRepository.calculateCoupon(orderId,couponId)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> {
                    view.showLoadingView(false);
                })
                .doAfterTerminate(() -> {
                    view.hideLoadingView();
                })
                .subscribe(info -> {
                    view.showCalculateCouponInfo(info);
                }, e -> {
                    showNetworkError(e, R.string.network_error, view);
                });
        mSubscriptions.add(sub);
    }

    @Override
    public void  submitOrder(String orderId, String couponId, String judges, String remark) {
        // All four strings go to updateProfile; the emitted result is ignored and only success
        // triggers onSubmitSuccess.
        Subscription sub = orderRepository.updateProfile(orderId,couponId,judges,remark)
                .compose(RxUtil.applySchedulers())
                .subscribe(result -> {
                       view.onSubmitSuccess();
                }, e -> {
                    showNetworkError(e, R.string.network_error, view);
                });
        mSubscriptions.add(sub);
    }

    @Override
    public void shareCoupon(String orderId,String couponId) {
       // This subscription is passed to mSubscriptions, like the other requests.
       Subscription sub = orderRepository.getShareCouponLog(orderId,couponId)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> {
                    view.showLoadingView(false);
                })
                .doAfterTerminate(() -> {
                    view.hideLoadingView();
                })
                .subscribe(entity -> {
                    // A share_num of exactly 1 shows the message that adds the coupon notice; any
                    // other value shows the plain share message.
                    if(entity.getShare_num() == 1) {
                        view.toast("分享成功,优惠券已添加账户");
                    } else {
                        view.toast("分享成功");
                    }
                }, e -> {
                    // The share is still reported as done when recording its log fails
                    view.toast("分享成功");
                    // The failure is only written to the debug log with the exception message.
                    Logger.d("分享日志失败" + e.getMessage());
                });
        mSubscriptions.add(sub);
    }

    @Override
    public void subscribe() {
        // Delegates to BasePresenter without adding anything.
        super.subscribe();
    }

    @Override
    public void unsubscribe() {
        // Delegates to BasePresenter without adding anything.
        super.unsubscribe();
    }

}
