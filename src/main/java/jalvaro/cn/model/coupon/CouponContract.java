/*
 * Pairs a presenter that loads coupons with a view that receives the loaded CouponEntity through
 * showCoupons.
 */
package jalvaro.cn.model.coupon;

import jalvaro.cn.common.m.PageView;
import jalvaro.cn.common.m.Subscribable;
import jalvaro.cn.date.entity.CouponEntity;

public interface CouponContract {

    interface CouponPresenter extends Subscribable {
        void loadCoupons();
    }

    interface CouponView extends PageView {
        void showCoupons(CouponEntity couponEntity);

    }
}
