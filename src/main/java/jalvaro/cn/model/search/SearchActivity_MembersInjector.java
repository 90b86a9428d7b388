/*
 * Sets the presenter field of a SearchActivity to a MapPresenter from the provider. injectMembers
 * throws NullPointerException for a null activity, and injectPresenter makes the same assignment
 * without that check.
 */
package jalvaro.cn.model.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
    private final Provider<MapPresenter> presenterProvider;

    public SearchActivity_MembersInjector(Provider<MapPresenter> p0) {
        presenterProvider = p0;
    }

    public static MembersInjector<SearchActivity> create(Provider<MapPresenter> p0) {
        return new SearchActivity_MembersInjector(p0);
    }

    @Override
    public void injectMembers(SearchActivity instance) {
        if(instance == null) throw new NullPointerException("Cannot inject members into a null reference");
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(SearchActivity instance, Provider<MapPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
