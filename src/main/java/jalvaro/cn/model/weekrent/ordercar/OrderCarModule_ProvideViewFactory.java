/*
 * Wraps OrderCarModule.provideView as a provider. Each get returns the module's stored view, and a
 * null view throws NullPointerException when a presenter is built, not when the module is created.
 */
package jalvaro.cn.model.weekrent.ordercar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderCarModule_ProvideViewFactory
    implements Factory<OrderCarContract.OrderCarView> {
  private final OrderCarModule module;

  public OrderCarModule_ProvideViewFactory(OrderCarModule module) {
    this.module = module;
  }

  @Override
  public OrderCarContract.OrderCarView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderCarContract.OrderCarView> create(OrderCarModule module) {
    return new OrderCarModule_ProvideViewFactory(module);
  }
}
