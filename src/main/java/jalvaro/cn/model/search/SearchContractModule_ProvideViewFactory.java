package jalvaro.cn.model.search;

import c.k.e_2;
import c.k.j_2;

/**
 * Exposes SearchContractModule.provideView as a factory. Every get() goes back to the module, so
 * all callers receive the module's one stored view.
 */
public final class SearchContractModule_ProvideViewFactory implements e_2<SearchContract.SearchContractView> {
    private final SearchContractModule module;

    public SearchContractModule_ProvideViewFactory(SearchContractModule module) {
        this.module = module;
    }

    public static e_2<SearchContract.SearchContractView> create(SearchContractModule module) {
        return new SearchContractModule_ProvideViewFactory(module);
    }

    @Override
    public SearchContract.SearchContractView get() {
        return j_2.a(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
