/*
 * Adapts SettingModule.provideView to a Factory. Every get() re-reads the module, and a null view
 * throws NullPointerException, so a presenter built through SettingPresenter_Factory never
 * receives a null View2.
 */
package jalvaro.cn.model.menu.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideViewFactory implements Factory<SettingContract.View2> {
  private final SettingModule module;

  public SettingModule_ProvideViewFactory(SettingModule module) {
    this.module = module;
  }

  @Override
  public SettingContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingContract.View2> create(SettingModule module) {
    return new SettingModule_ProvideViewFactory(module);
  }
}
