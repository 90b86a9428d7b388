/*
 * Fetches coupons for one CouponView. The view and a UserRepository arrive through the
 * constructor, and loadCoupons subscribes to userRepository.getCoupon with RxUtil's schedulers
 * applied. The subscription is kept in mSubscriptions, inherited from BasePresenter, and the
 * fragments call unsubscribe on destroy.
 */
package jalvaro.cn.model.coupon;

import app.user.UserRepository;

import jalvaro.cn.R;
import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.utils.RxUtil;

import javax.inject.Inject;

public class CouponPresenterImpl extends BasePresenter implements CouponContract.CouponPresenter {

    private CouponContract.CouponView view;
    private final UserRepository userRepository;

    @Inject
    public CouponPresenterImpl(CouponContract.CouponView couponView,
                               UserRepository userRepository) {
        this.view = couponView;
        this.userRepository = userRepository;
    }

    @Override
    public void loadCoupons() {
        // Shows a loader while the request runs, then hands the coupons or the error to the view.
        mSubscriptions.add(userRepository.getCoupon(1).compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(couponEntity -> {
                    view.showCoupons(couponEntity);
                }, e -> {
                    // A failed request goes to showNetworkError with the network_error string and
                    // this same view, so the view never gets showCoupons for that call.
                    showNetworkError(e, R.string.network_error, view);
                }));
    }

}
