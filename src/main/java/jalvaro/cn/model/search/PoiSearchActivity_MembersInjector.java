/*
 * Sets two fields of a PoiSearchActivity from providers: presenter gets the HomeUIManager and
 * searchPresenter gets the SearchPresenter. injectMembers sets both after a null check, while each
 * static method sets one field without that check.
 */
package jalvaro.cn.model.search;

import dagger.MembersInjector;

import app.map.presenter.HomeUIManager;

import javax.inject.Provider;

public final class PoiSearchActivity_MembersInjector implements MembersInjector<PoiSearchActivity> {
    private final Provider<HomeUIManager> homeUIManagerProvider;

    private final Provider<SearchPresenter> presenterProvider;

    public PoiSearchActivity_MembersInjector(Provider<HomeUIManager> p0, Provider<SearchPresenter> p1) {
        homeUIManagerProvider = p0;
        presenterProvider = p1;
    }

    public static MembersInjector<PoiSearchActivity> create(Provider<HomeUIManager> p0, Provider<SearchPresenter> p1) {
        return new PoiSearchActivity_MembersInjector(p0, p1);
    }

    @Override
    public void injectMembers(PoiSearchActivity instance) {
        if(instance == null) throw new NullPointerException("Cannot inject members into a null reference");
        // presenter receives the HomeUIManager; the SearchPresenter goes into searchPresenter on
        // the next line.
        instance.presenter = homeUIManagerProvider.get();
        instance.searchPresenter = presenterProvider.get();
    }

    public static void injectPresenter(PoiSearchActivity instance, Provider<SearchPresenter> presenterProvider) {
        instance.searchPresenter = presenterProvider.get();
    }

    public static void injectHomeUIManager(PoiSearchActivity instance, Provider<HomeUIManager> homeUIManagerProvider) {
        instance.presenter = homeUIManagerProvider.get();
    }
}
