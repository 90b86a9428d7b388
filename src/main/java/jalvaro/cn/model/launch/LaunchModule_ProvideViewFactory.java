package jalvaro.cn.model.launch;

import c.k.e_2;
import c.k.j_2;

/**
 * Returns the single view the module holds, so every get() call yields the same instance.
 */
public final class LaunchModule_ProvideViewFactory implements e_2<LaunchContract.LaunchView> {
  private final LaunchModule module;

  public LaunchModule_ProvideViewFactory(LaunchModule module) {
    this.module = module;
  }

  public static e_2<LaunchContract.LaunchView> create(LaunchModule module) {
    return new LaunchModule_ProvideViewFactory(module);
  }

  @Override
  public LaunchContract.LaunchView get() {
    return j_2.a(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
