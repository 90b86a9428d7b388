/*
 * Injects a SearchMapFragment. The user repository goes through the base fragment injector, then a
 * presenter comes from the presenter provider. Unlike the MapFragment injector, it sets no UI
 * manager. Every injectMembers call takes a new value from the presenter provider, and
 * injectPresenter sets only that one field.
 */
package jalvaro.cn.model.map;

import dagger.MembersInjector;

import app.user.UserRepository;

import jalvaro.cn.common.base.BaseFragment_MembersInjector;

import javax.inject.Provider;

public final class SearchMapFragment_MembersInjector implements MembersInjector<SearchMapFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MapPresenter> presenterProvider;

  public SearchMapFragment_MembersInjector(
      Provider<UserRepository> userRepositoryProvider, Provider<MapPresenter> presenterProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchMapFragment> create(
      Provider<UserRepository> userRepositoryProvider, Provider<MapPresenter> presenterProvider) {
    return new SearchMapFragment_MembersInjector(userRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SearchMapFragment instance) {
    // A null fragment throws before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SearchMapFragment instance,
      Provider<MapPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
