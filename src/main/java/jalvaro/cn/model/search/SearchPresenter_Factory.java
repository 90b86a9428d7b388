package jalvaro.cn.model.search;

import c.k.e_2;
import c.k.i_2;

import app.map.location.LocationServiceImpl;

import javax.inject.Provider;

/**
 * Builds a SearchPresenter from its two constructor dependencies. membersInjector, which fills the
 * inherited BasePresenter fields, goes along with it to i_2.a.
 */
public final class SearchPresenter_Factory implements e_2<SearchPresenter> {
    private final c.e_2<SearchPresenter> membersInjector;
    private final Provider<SearchContract.SearchContractView> viewProvider;
    private final Provider<LocationServiceImpl> poiRepositoryProvider;

    public SearchPresenter_Factory(c.e_2<SearchPresenter> p0, Provider<SearchContract.SearchContractView> p1, Provider<LocationServiceImpl> p2) {
        membersInjector = p0;
        viewProvider = p1;
        poiRepositoryProvider = p2;
    }

    public static e_2<SearchPresenter> create(c.e_2<SearchPresenter> p0, Provider<SearchContract.SearchContractView> p1, Provider<LocationServiceImpl> p2) {
        return new SearchPresenter_Factory(p0, p1, p2);
    }

    @Override
    public SearchPresenter get() {
        // Each get() calls both providers once and constructs a new SearchPresenter.
        return i_2.a(membersInjector, new SearchPresenter(viewProvider.get(), poiRepositoryProvider.get()));
    }
}
