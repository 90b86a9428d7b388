/*
 * Turns OrderCarModule.provideContext into a provider. get asks the module on every call and
 * throws NullPointerException if it returns null, so a module built with a null Context fails at
 * injection, not at construction.
 */
package jalvaro.cn.model.weekrent.ordercar;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderCarModule_ProvideContextFactory implements Factory<Context> {
  private final OrderCarModule module;

  public OrderCarModule_ProvideContextFactory(OrderCarModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(OrderCarModule module) {
    return new OrderCarModule_ProvideContextFactory(module);
  }
}
