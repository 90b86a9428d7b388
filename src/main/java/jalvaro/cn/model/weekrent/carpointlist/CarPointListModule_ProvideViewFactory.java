/*
 * Dagger factory for the module's View. Each get calls provideView, and a null result makes
 * Preconditions throw with the given message. create only wraps the module.
 */
package jalvaro.cn.model.weekrent.carpointlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarPointListModule_ProvideViewFactory implements Factory<CarPointListContract.View> {
  private final CarPointListModule module;

  public CarPointListModule_ProvideViewFactory(CarPointListModule module) {
    this.module = module;
  }

  @Override
  public CarPointListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarPointListContract.View> create(CarPointListModule module) {
    return new CarPointListModule_ProvideViewFactory(module);
  }
}
