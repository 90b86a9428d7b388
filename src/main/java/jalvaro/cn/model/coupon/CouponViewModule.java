/*
 * Hands the coupon view given at construction to the graph; provideCouponView returns that same
 * view on every call.
 */
package jalvaro.cn.model.coupon;

import dagger.Module;
import dagger.Provides;

@Module
public class CouponViewModule {
    private final CouponContract.CouponView view;

    public CouponViewModule(CouponContract.CouponView view) {
        this.view = view;
    }

    @Provides
    public CouponContract.CouponView provideCouponView() {
        return view;
    }
}
