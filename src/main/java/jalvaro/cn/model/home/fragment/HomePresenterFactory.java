/*
 * Creates HomeControlPresenter instances for the home component. The component passes in ten
 * providers and create() wraps them in a factory. Each get() pulls one value from nine of them for
 * the constructor, then hands the new object to the members injector and returns it.
 */
package jalvaro.cn.model.home.fragment;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.map.presenter.HomeUIManager;
import app.map.location.LocationServiceImpl;
import app.network.monitor.NetworkMonitor;
import app.order.repository.OrderRepository;
import app.point.PointRepositoryImpl;
import app.user.UserRepository;

import jalvaro.cn.utils.SP;

import javax.inject.Provider;

/**
 * Builds a HomeControlPresenter in two stages: constructor injection, then field injection through
 * membersInjector. The argument order in get() must match HomeControlPresenter's constructor.
 * Providers of the same type could be swapped there without any compile error.
 */
public final class HomePresenterFactory implements Factory<HomeControlPresenter> {
  /**
   * Runs after construction to fill the fields inherited from the base presenter;
   * DaggerHomeComponent supplies a HomePresenterMembersInjector here.
   */
  private final MembersInjector<HomeControlPresenter> membersInjector;

  private final Provider<HomeContract.HomeContractView> homeView;

  private final Provider<OrderRepository> orderRepository;

  /**
   * Supplies the NetworkMonitor passed third to the presenter constructor.
   */
  private final Provider<NetworkMonitor> dataRepository;

  /**
   * Supplies the LocationServiceImpl passed fourth to the presenter constructor.
   */
  private final Provider<LocationServiceImpl> apiService;

  /**
   * Supplies the PointRepositoryImpl passed fifth to the presenter constructor.
   */
  private final Provider<PointRepositoryImpl> cacheManager;

  private final Provider<HomeUIManager> homeUiManager;

  private final Provider<UserRepository> userRepository;

  private final Provider<Context> context;

  private final Provider<SP> sharedPreferences;

  /**
   * After the leading membersInjector, the parameter order matches the constructor arguments in
   * get(), and DaggerHomeComponent calls create() in this same order.
   */
  public HomePresenterFactory(
      MembersInjector<HomeControlPresenter> membersInjector,
      Provider<HomeContract.HomeContractView> homeView,
      Provider<OrderRepository> orderRepository,
      Provider<NetworkMonitor> dataRepository,
      Provider<LocationServiceImpl> apiService,
      Provider<PointRepositoryImpl> cacheManager,
      Provider<HomeUIManager> homeUiManager,
      Provider<UserRepository> userRepository,
      Provider<Context> context,
      Provider<SP> sharedPreferences) {
    this.membersInjector = membersInjector;
    this.homeView = homeView;
    this.orderRepository = orderRepository;
    this.dataRepository = dataRepository;
    this.apiService = apiService;
    this.cacheManager = cacheManager;
    this.homeUiManager = homeUiManager;
    this.userRepository = userRepository;
    this.context = context;
    this.sharedPreferences = sharedPreferences;
  }

  /**
   * Performs no null checks; a null provider fails only when get() first calls it, so wiring
   * errors surface at injection time rather than here.
   */
  public static Factory<HomeControlPresenter> create(
      MembersInjector<HomeControlPresenter> membersInjector,
      Provider<HomeContract.HomeContractView> homeView,
      Provider<OrderRepository> orderRepository,
      Provider<NetworkMonitor> dataRepository,
      Provider<LocationServiceImpl> apiService,
      Provider<PointRepositoryImpl> cacheManager,
      Provider<HomeUIManager> homeUiManager,
      Provider<UserRepository> userRepository,
      Provider<Context> context,
      Provider<SP> sharedPreferences) {
    return new HomePresenterFactory(
        membersInjector,
        homeView,
        orderRepository,
        dataRepository,
        apiService,
        cacheManager,
        homeUiManager,
        userRepository,
        context,
        sharedPreferences);
  }

  @Override
  public HomeControlPresenter get() {
    // Every call creates a new presenter and calls each provider's get() in argument order. The
    // inherited fields are set only after the constructor returns, so the HomeControlPresenter
    // constructor must not rely on them.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HomeControlPresenter(
            homeView.get(),
            orderRepository.get(),
            dataRepository.get(),
            apiService.get(),
            cacheManager.get(),
            homeUiManager.get(),
            userRepository.get(),
            context.get(),
            sharedPreferences.get()));
  }
}
