/*
 * Builds a new MapModule on each get, wrapping whatever view the provider returns at that moment,
 * so two calls give two separate modules.
 */
package jalvaro.cn.model.map;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapModuleFactory implements Factory<MapModule> {
  private final Provider<MapContract.View2> viewProvider;

  public MapModuleFactory(Provider<MapContract.View2> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public MapModule get() {
    return new MapModule(viewProvider.get());
  }

  public static Factory<MapModule> create(Provider<MapContract.View2> viewProvider) {
    return new MapModuleFactory(viewProvider);
  }
}
