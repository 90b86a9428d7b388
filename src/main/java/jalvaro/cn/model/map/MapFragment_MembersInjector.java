/*
 * Fills a MapFragment's injected fields from providers handed in by the component. The user
 * repository goes through the base fragment injector, then the presenter and the UI manager are
 * set. Each injectMembers call takes a new value from every provider, so what the fragment shares
 * with others depends on how those providers are scoped. The static helpers each set one field on
 * their own.
 */
package jalvaro.cn.model.map;

import dagger.MembersInjector;

import app.map.presenter.HomeUIManager;
import app.user.UserRepository;

import jalvaro.cn.common.base.BaseFragment_MembersInjector;

import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MapPresenter> presenterProvider;

  private final Provider<HomeUIManager> homeUIManagerProvider;

  public MapFragment_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<MapPresenter> presenterProvider,
      Provider<HomeUIManager> homeUIManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.presenterProvider = presenterProvider;
    this.homeUIManagerProvider = homeUIManagerProvider;
  }

  public static MembersInjector<MapFragment> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<MapPresenter> presenterProvider,
      Provider<HomeUIManager> homeUIManagerProvider) {
    return new MapFragment_MembersInjector(
        userRepositoryProvider, presenterProvider, homeUIManagerProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // Fails fast on a null fragment, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    instance.presenter = presenterProvider.get();
    // The HomeUIManager value is stored in the field named orderManager.
    instance.orderManager = homeUIManagerProvider.get();
  }

  public static void injectPresenter(MapFragment instance, Provider<MapPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectHomeUIManager(MapFragment instance, Provider<HomeUIManager> homeUIManagerProvider) {
    instance.orderManager = homeUIManagerProvider.get();
  }
}
