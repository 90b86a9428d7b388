/*
 * Dagger factory for the map view. Each get() asks the module for its view and throws
 * NullPointerException with a fixed message if the module returns null.
 */
package jalvaro.cn.model.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapContractModule_ProvideViewFactory implements Factory<MapContract.MapContractView> {
    private final MapContractModule module;

    public MapContractModule_ProvideViewFactory(MapContractModule module) {
        this.module = module;
    }

    public static Factory<MapContract.MapContractView> create(MapContractModule module) {
        return new MapContractModule_ProvideViewFactory(module);
    }

    @Override
    public MapContract.MapContractView get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
