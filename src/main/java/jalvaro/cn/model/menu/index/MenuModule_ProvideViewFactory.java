/*
 * Adapts MenuModule.provideView to a Factory. It reads the module on each get and turns a null
 * view into a NullPointerException when injection runs.
 */
package jalvaro.cn.model.menu.index;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuModule_ProvideViewFactory implements Factory<MenuContract.View2> {
  private final MenuModule module;

  public MenuModule_ProvideViewFactory(MenuModule module) {
    this.module = module;
  }

  public static Factory<MenuContract.View2> create(MenuModule module) {
    return new MenuModule_ProvideViewFactory(module);
  }

  @Override
  public MenuContract.View2 get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
