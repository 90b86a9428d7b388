/*
 * Supplies CarControlPresenter instances to Dagger: it keeps one Provider per constructor argument
 * plus a MembersInjector, and each get() asks every provider for a value, constructs the presenter
 * and then injects its fields. Whether a dependency is shared or fresh depends on the providers
 * and their scopes, not on this class.
 */
package app.car.control;

import android.content.Context;

import app.map.location.LocationServiceImpl;
import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.point.PointRepositoryImpl;
import app.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import jalvaro.cn.utils.SP;

import javax.inject.Provider;

/**
 * Builds a CarControlPresenter in two stages: constructor injection, then the inherited
 * BasePresenter fields through membersInjector. The argument order in get() must match the
 * presenter's constructor.
 */
@SuppressWarnings("all")
public final class OngoingPresenterFactory implements Factory<CarControlPresenter> {
  /**
   * Applied after construction, so the fields it sets are not yet set while the constructor runs.
   */
  private final MembersInjector<CarControlPresenter> membersInjector;

  /**
   * Each provider is held unresolved and queried on every get(), never at construction time.
   */
  private final Provider<OngoingContract.ContractView> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<HomeUIManager> homeUiManagerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<PointRepositoryImpl> pointRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LocationServiceImpl> locationServiceProvider;

  private final Provider<SP> spProvider;

  /**
   * Stores the providers as given, with no null checks; create() is the static route to the same
   * result.
   */
  public OngoingPresenterFactory(
      MembersInjector<CarControlPresenter> membersInjector,
      Provider<OngoingContract.ContractView> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HomeUIManager> homeUiManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PointRepositoryImpl> pointRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<LocationServiceImpl> locationServiceProvider,
      Provider<SP> spProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.homeUiManagerProvider = homeUiManagerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.pointRepositoryProvider = pointRepositoryProvider;
    this.contextProvider = contextProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.spProvider = spProvider;
  }

  /**
   * Providers are called in the constructor's argument order, viewProvider first; their values are
   * not cached between calls.
   */
  @Override
  public CarControlPresenter get() {
    // A new presenter on every call; the inherited fields are set after the constructor returns.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CarControlPresenter(
            viewProvider.get(),
            userRepositoryProvider.get(),
            homeUiManagerProvider.get(),
            orderRepositoryProvider.get(),
            pointRepositoryProvider.get(),
            contextProvider.get(),
            locationServiceProvider.get(),
            spProvider.get()));
  }

  /**
   * Returns the factory as the Factory interface, which is how callers wire it into the graph.
   */
  public static Factory<CarControlPresenter> create(
      MembersInjector<CarControlPresenter> membersInjector,
      Provider<OngoingContract.ContractView> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HomeUIManager> homeUiManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PointRepositoryImpl> pointRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<LocationServiceImpl> locationServiceProvider,
      Provider<SP> spProvider) {
    return new OngoingPresenterFactory(
        membersInjector,
        viewProvider,
        userRepositoryProvider,
        homeUiManagerProvider,
        orderRepositoryProvider,
        pointRepositoryProvider,
        contextProvider,
        locationServiceProvider,
        spProvider);
  }
}
