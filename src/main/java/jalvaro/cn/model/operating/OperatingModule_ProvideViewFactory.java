/*
 * Adapts OperatingModule.provideView to a Factory by calling it on every get. It throws a
 * NullPointerException when that call returns null, so a module built with a null view fails at
 * injection time rather than later.
 */
package jalvaro.cn.model.operating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OperatingModule_ProvideViewFactory implements Factory<OperatingContract.View2> {
  private final OperatingModule module;

  public OperatingModule_ProvideViewFactory(OperatingModule module) {
    this.module = module;
  }

  @Override
  public OperatingContract.View2 get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OperatingContract.View2> create(OperatingModule module) {
    return new OperatingModule_ProvideViewFactory(module);
  }
}
