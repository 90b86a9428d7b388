/*
 * Dagger members injector for CarPointListPresenter. It holds no fields of its own and fills the
 * four injected BasePresenter fields (home UI manager, user repository, order repository and SP)
 * by delegating to BasePresenter_MembersInjector's static methods. Each static call reads its
 * provider once per injection. The order repository set here is a separate provider call from the
 * one used for the constructor argument in CarPointListPresenter_Factory.
 */
package jalvaro.cn.model.weekrent.carpointlist;

import app.order.repository.OrderRepository;
import app.map.presenter.HomeUIManager;
import app.user.UserRepository;

import dagger.MembersInjector;

import jalvaro.cn.common.base.BasePresenter_MembersInjector;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class CarPointListPresenter_MembersInjector implements MembersInjector<CarPointListPresenter> {
  private final Provider<HomeUIManager> homeUIManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SP> spProvider;

  public CarPointListPresenter_MembersInjector(
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SP> spProvider) {
    this.homeUIManagerProvider = homeUIManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.spProvider = spProvider;
  }

  public static MembersInjector<CarPointListPresenter> create(
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SP> spProvider) {
    return new CarPointListPresenter_MembersInjector(homeUIManagerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);
  }

  @Override
  public void injectMembers(CarPointListPresenter instance) {
    // A null presenter is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The four base fields are set one after another, so a provider that throws leaves the fields
    // after it unset.
    BasePresenter_MembersInjector.injectMHomeUIManager(instance, homeUIManagerProvider);
    BasePresenter_MembersInjector.injectMUserRepository(instance, userRepositoryProvider);
    BasePresenter_MembersInjector.injectMOrderRepository(instance, orderRepositoryProvider);
    BasePresenter_MembersInjector.injectMSp(instance, spProvider);
  }
}
