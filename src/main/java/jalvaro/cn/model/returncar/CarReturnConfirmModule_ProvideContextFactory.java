/*
 * Returns the module's Context on each get. A null result makes checkNotNull throw
 * NullPointerException, because the provider method is not marked nullable. create is a static
 * shortcut for the constructor.
 */
package jalvaro.cn.model.returncar;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarReturnConfirmModule_ProvideContextFactory
    implements Factory<Context> {
  private final CarReturnConfirmModule module;

  public CarReturnConfirmModule_ProvideContextFactory(CarReturnConfirmModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(CarReturnConfirmModule module) {
    return new CarReturnConfirmModule_ProvideContextFactory(module);
  }
}
