/*
 * Adapts MapModule.provideView to a Factory. Each get asks the module again, so it returns the
 * module's one view every time. A null view throws NullPointerException with the @Provides message
 * instead of being passed on.
 */
package jalvaro.cn.model.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapModuleProvideViewFactory implements Factory<MapContract.View2> {
  private final MapModule module;

  public MapModuleProvideViewFactory(MapModule module) {
    this.module = module;
  }

  @Override
  public MapContract.View2 get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapContract.View2> create(MapModule module) {
    return new MapModuleProvideViewFactory(module);
  }
}
