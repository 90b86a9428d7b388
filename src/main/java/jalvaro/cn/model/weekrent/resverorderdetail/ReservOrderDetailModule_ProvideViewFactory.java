/*
 * Adapts the module's provideView() to a Provider, calling the module again on every get().
 */
package jalvaro.cn.model.weekrent.resverorderdetail;

public final class ReservOrderDetailModule_ProvideViewFactory
    implements dagger.internal.Factory<ReservOrderDetailContract.View> {
  private final ReservOrderDetailModule module;

  public ReservOrderDetailModule_ProvideViewFactory(ReservOrderDetailModule module) {
    this.module = module;
  }

  @Override
  public ReservOrderDetailContract.View get() {
    // If the module was built with a null view, the failure appears here as a NullPointerException
    // when the presenter is created.
    return dagger.internal.Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ReservOrderDetailContract.View> create(ReservOrderDetailModule module) {
    return new ReservOrderDetailModule_ProvideViewFactory(module);
  }
}
