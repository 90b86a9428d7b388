/*
 * Sets the four fields MapPresenter inherits from BasePresenter: UI manager, user repository,
 * order repository and SP. It hands each provider to the matching static helper of
 * BasePresenter_MembersInjector. The component creates one instance in initialize and gives it to
 * MapPresenterFactory, which runs it after each presenter is constructed.
 */
package jalvaro.cn.model.map;

import dagger.MembersInjector;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.base.BasePresenter_MembersInjector;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class MapPresenter_MembersInjector implements MembersInjector<MapPresenter> {
  private final Provider<HomeUIManager> homeUIManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SP> spProvider;

  public MapPresenter_MembersInjector(
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SP> spProvider) {
    this.homeUIManagerProvider = homeUIManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.spProvider = spProvider;
  }

  public static MembersInjector<MapPresenter> create(
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SP> spProvider) {
    return new MapPresenter_MembersInjector(
        homeUIManagerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);
  }

  @Override
  public void injectMembers(MapPresenter instance) {
    // A null presenter fails before any helper runs, so no field is left half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each helper is given the provider itself rather than a value taken from it.
    BasePresenter_MembersInjector.injectMHomeUIManager(instance, homeUIManagerProvider);
    BasePresenter_MembersInjector.injectMUserRepository(instance, userRepositoryProvider);
    BasePresenter_MembersInjector.injectMOrderRepository(instance, orderRepositoryProvider);
    BasePresenter_MembersInjector.injectMSp(instance, spProvider);
  }
}
