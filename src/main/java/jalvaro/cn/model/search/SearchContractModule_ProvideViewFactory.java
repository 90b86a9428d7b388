/*
 * Dagger factory for the search view. Every get() calls the module's provideView and throws
 * NullPointerException with a fixed message if it returns null, so a module built with a null view
 * fails at injection.
 */
package jalvaro.cn.model.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchContractModule_ProvideViewFactory implements Factory<SearchContract.SearchContractView> {
    private final SearchContractModule module;

    public SearchContractModule_ProvideViewFactory(SearchContractModule module) {
        this.module = module;
    }

    public static Factory<SearchContract.SearchContractView> create(SearchContractModule module) {
        return new SearchContractModule_ProvideViewFactory(module);
    }

    @Override
    public SearchContract.SearchContractView get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
