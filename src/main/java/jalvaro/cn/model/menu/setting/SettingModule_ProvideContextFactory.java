/*
 * Adapts SettingModule.provideContext to a Factory. Each get() calls the module again, and a null
 * Context fails with NullPointerException carrying this message instead of reaching the presenter.
 */
package jalvaro.cn.model.menu.setting;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideContextFactory implements Factory<Context> {
  private final SettingModule module;

  public SettingModule_ProvideContextFactory(SettingModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(SettingModule module) {
    return new SettingModule_ProvideContextFactory(module);
  }
}
