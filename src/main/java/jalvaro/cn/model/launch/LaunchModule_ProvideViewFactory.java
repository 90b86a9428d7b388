/*
 * Delegates each get to LaunchModule.provideView and throws a NullPointerException with a message
 * if the module returns null, since the binding is not marked Nullable.
 */
package jalvaro.cn.model.launch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LaunchModule_ProvideViewFactory implements Factory<LaunchContract.LaunchView> {
  private final LaunchModule module;

  public LaunchModule_ProvideViewFactory(LaunchModule module) {
    this.module = module;
  }

  /**
   * Holds the module itself, so each get reads provideView afresh rather than a copy taken at
   * creation.
   */
  public static Factory<LaunchContract.LaunchView> create(LaunchModule module) {
    return new LaunchModule_ProvideViewFactory(module);
  }

  @Override
  public LaunchContract.LaunchView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
