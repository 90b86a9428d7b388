/*
 * Wraps CouponViewModule.provideCouponView as a Provider so the component can pass the view on to
 * CouponPresenterImpl_Factory.
 */
package jalvaro.cn.model.coupon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CouponViewModule_ProvideCouponViewFactory
    implements Factory<CouponContract.CouponView> {
  private final CouponViewModule module;

  public CouponViewModule_ProvideCouponViewFactory(CouponViewModule module) {
    this.module = module;
  }

  @Override
  public CouponContract.CouponView get() {
    // A null view from the module becomes a NullPointerException with this message instead of
    // reaching the presenter.
    return Preconditions.checkNotNull(
        module.provideCouponView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponContract.CouponView> create(CouponViewModule module) {
    return new CouponViewModule_ProvideCouponViewFactory(module);
  }
}
