package jalvaro.cn.model.search;

import c.k.e_2;
import c.k.j_2;

/**
 * Exposes MapContractModule.provideView as a factory. Every get() goes back to the module, which
 * always returns its one stored view.
 */
public final class MapContractModule_ProvideViewFactory implements e_2<MapContract.MapContractView> {
    private final MapContractModule module;

    public MapContractModule_ProvideViewFactory(MapContractModule module) {
        this.module = module;
    }

    public static e_2<MapContract.MapContractView> create(MapContractModule module) {
        return new MapContractModule_ProvideViewFactory(module);
    }

    @Override
    public MapContract.MapContractView get() {
        return j_2.a(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
