/*
 * Declares the coupon screens' injection graph: CouponViewModule supplies the view, AppComponent
 * supplies the shared services, and each inject method fills one screen type's @Inject members.
 */
package jalvaro.cn.model.coupon;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

@Component (
    modules = CouponViewModule.class,
    dependencies = AppComponent.class
)
@AppScope
public interface CouponComponent {
    void inject(CouponActivity activity);
    void inject(UsedCouponFragment fragment);
    void inject(InvalidCouponFragment fragment);
    void inject(NoUsedCouponFragment fragment);

}
