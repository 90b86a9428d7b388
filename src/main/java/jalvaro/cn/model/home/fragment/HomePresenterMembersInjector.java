/*
 * Fills the base-presenter fields of a HomeControlPresenter after it has been constructed.
 * DaggerHomeComponent builds one through create() from four providers and hands it to
 * HomePresenterFactory, whose get() calls injectMembers() on each new presenter.
 */
package jalvaro.cn.model.home.fragment;

import dagger.MembersInjector;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.base.BasePresenter_MembersInjector;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

/**
 * Sets the four fields HomeControlPresenter inherits from its base presenter. Three of these
 * dependency types, plus SP, are also passed to its constructor, but they are set here separately
 * from the same providers.
 */
public final class HomePresenterMembersInjector implements MembersInjector<HomeControlPresenter> {
  private final Provider<HomeUIManager> homeUiManager;

  private final Provider<UserRepository> userRepository;

  private final Provider<OrderRepository> orderRepository;

  private final Provider<SP> sharedPreferences;

  public HomePresenterMembersInjector(
      Provider<HomeUIManager> homeUiManager,
      Provider<UserRepository> userRepository,
      Provider<OrderRepository> orderRepository,
      Provider<SP> sharedPreferences) {
    this.homeUiManager = homeUiManager;
    this.userRepository = userRepository;
    this.orderRepository = orderRepository;
    this.sharedPreferences = sharedPreferences;
  }

  /**
   * Used by DaggerHomeComponent; it checks nothing, so null providers are stored as given.
   */
  public static MembersInjector<HomeControlPresenter> create(
      Provider<HomeUIManager> homeUiManager,
      Provider<UserRepository> userRepository,
      Provider<OrderRepository> orderRepository,
      Provider<SP> sharedPreferences) {
    return new HomePresenterMembersInjector(
        homeUiManager, userRepository, orderRepository, sharedPreferences);
  }

  @Override
  public void injectMembers(HomeControlPresenter instance) {
    // A null instance throws NullPointerException with this message before any helper runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each helper receives the provider itself, not a value, and the four calls run in this fixed
    // order; a throw from one leaves the later fields unset.
    BasePresenter_MembersInjector.injectMHomeUIManager(instance, homeUiManager);
    BasePresenter_MembersInjector.injectMUserRepository(instance, userRepository);
    BasePresenter_MembersInjector.injectMOrderRepository(instance, orderRepository);
    BasePresenter_MembersInjector.injectMSp(instance, sharedPreferences);
  }
}
