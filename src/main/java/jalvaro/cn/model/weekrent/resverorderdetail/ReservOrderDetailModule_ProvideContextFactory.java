/*
 * Adapts the module's provideContext() to a Provider, calling the module again on every get().
 */
package jalvaro.cn.model.weekrent.resverorderdetail;

import android.content.Context;

public final class ReservOrderDetailModule_ProvideContextFactory
    implements dagger.internal.Factory<Context> {
  private final ReservOrderDetailModule module;

  public ReservOrderDetailModule_ProvideContextFactory(ReservOrderDetailModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // If the module was built with a null Context, the failure appears here as a
    // NullPointerException at injection time, not when the module is constructed.
    return dagger.internal.Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Context> create(ReservOrderDetailModule module) {
    return new ReservOrderDetailModule_ProvideContextFactory(module);
  }
}
