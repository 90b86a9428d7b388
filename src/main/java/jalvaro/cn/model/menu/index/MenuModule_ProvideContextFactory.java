/*
 * Adapts MenuModule.provideContext to a Factory. Each get asks the module again, and a null
 * Context given to the module surfaces here as a NullPointerException.
 */
package jalvaro.cn.model.menu.index;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuModule_ProvideContextFactory implements Factory<Context> {
  private final MenuModule module;

  public MenuModule_ProvideContextFactory(MenuModule module) {
    this.module = module;
  }

  public static Factory<Context> create(MenuModule module) {
    return new MenuModule_ProvideContextFactory(module);
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
