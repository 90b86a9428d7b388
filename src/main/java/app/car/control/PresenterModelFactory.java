/*
 * Injects a CarControlPresenter's members. It holds one Provider per dependency, taken in the
 * constructor or through create, and injectMembers hands each provider to the matching
 * BasePresenter_MembersInjector method. The instance must be non-null, and the four calls then run
 * in a fixed order: home UI manager, user repository, order repository, SP.
 */
package app.car.control;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import dagger.MembersInjector;

import jalvaro.cn.common.base.BasePresenter_MembersInjector;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

/**
 * Sets the four fields CarControlPresenter inherits from BasePresenter.
 */
@SuppressWarnings("all")
public final class PresenterModelFactory implements MembersInjector<CarControlPresenter> {
  /**
   * Each provider is passed along as it is on every injectMembers call, so one injector can serve
   * many presenters.
   */
  private final Provider<HomeUIManager> homeUiManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SP> spProvider;

  public PresenterModelFactory(
      Provider<HomeUIManager> homeUiManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SP> spProvider) {
    this.homeUiManagerProvider = homeUiManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.spProvider = spProvider;
  }

  /**
   * Static entry point with the same argument order as the constructor; it adds no checks and no
   * caching.
   */
  public static MembersInjector<CarControlPresenter> create(
      Provider<HomeUIManager> homeUiManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SP> spProvider) {
    return new PresenterModelFactory(
        homeUiManagerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);
  }

  @Override
  public void injectMembers(CarControlPresenter instance) {
    // A null instance fails here, before any of the four injector calls runs, so no presenter is
    // left half injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMHomeUIManager(instance, homeUiManagerProvider);
    BasePresenter_MembersInjector.injectMUserRepository(instance, userRepositoryProvider);
    BasePresenter_MembersInjector.injectMOrderRepository(instance, orderRepositoryProvider);
    BasePresenter_MembersInjector.injectMSp(instance, spProvider);
  }
}
