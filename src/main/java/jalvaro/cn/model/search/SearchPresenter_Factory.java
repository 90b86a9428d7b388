/*
 * Dagger factory that makes a new SearchPresenter on every get(). It takes the view and location
 * service from their providers, constructs the presenter, and has the members injector fill its
 * inherited fields before returning it.
 */
package jalvaro.cn.model.search;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.map.location.LocationServiceImpl;

import javax.inject.Provider;

/**
 * Builds a SearchPresenter from its two constructor dependencies. membersInjector, which fills the
 * inherited BasePresenter fields, goes along with it to MembersInjectors.injectMembers.
 */
public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
    private final dagger.MembersInjector<SearchPresenter> membersInjector;
    private final Provider<SearchContract.SearchContractView> viewProvider;
    private final Provider<LocationServiceImpl> poiRepositoryProvider;

    public SearchPresenter_Factory(dagger.MembersInjector<SearchPresenter> p0, Provider<SearchContract.SearchContractView> p1, Provider<LocationServiceImpl> p2) {
        membersInjector = p0;
        viewProvider = p1;
        poiRepositoryProvider = p2;
    }

    public static Factory<SearchPresenter> create(dagger.MembersInjector<SearchPresenter> p0, Provider<SearchContract.SearchContractView> p1, Provider<LocationServiceImpl> p2) {
        return new SearchPresenter_Factory(p0, p1, p2);
    }

    @Override
    public SearchPresenter get() {
        // The constructor runs first, so the inherited fields are still unset while the
        // constructor body executes.
        return MembersInjectors.injectMembers(membersInjector, new SearchPresenter(viewProvider.get(), poiRepositoryProvider.get()));
    }
}
