/*
 * Returns the module's contract view on each get. If provideView returns null, checkNotNull throws
 * NullPointerException with the given message, because the provider method is not marked nullable.
 * create is a static shortcut for the constructor.
 */
package jalvaro.cn.model.returncar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarReturnConfirmModule_ProvideViewFactory
    implements Factory<CarReturnConfirmContract.View> {
  private final CarReturnConfirmModule module;

  public CarReturnConfirmModule_ProvideViewFactory(CarReturnConfirmModule module) {
    this.module = module;
  }

  @Override
  public CarReturnConfirmContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarReturnConfirmContract.View> create(CarReturnConfirmModule module) {
    return new CarReturnConfirmModule_ProvideViewFactory(module);
  }
}
