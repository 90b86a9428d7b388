/*
 * Dagger factory for the module's Context. Each get calls provideContext, and a null result makes
 * Preconditions throw with the given message. create only wraps the module.
 */
package jalvaro.cn.model.weekrent.carpointlist;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarPointListModule_ProvideContextFactory implements Factory<Context> {
  private final CarPointListModule module;

  public CarPointListModule_ProvideContextFactory(CarPointListModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(CarPointListModule module) {
    return new CarPointListModule_ProvideContextFactory(module);
  }
}
