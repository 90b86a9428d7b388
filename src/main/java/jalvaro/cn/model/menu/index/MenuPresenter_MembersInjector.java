/*
 * Fills the fields MenuPresenter inherits from BasePresenter, namely a HomeUIManager,
 * UserRepository, OrderRepository and SP, by passing each provider to
 * BasePresenter_MembersInjector. It keeps the four providers it is created with.
 * MenuPresenter_Factory applies it right after constructing each presenter.
 */
package jalvaro.cn.model.menu.index;

import dagger.MembersInjector;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.base.BasePresenter_MembersInjector;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class MenuPresenter_MembersInjector implements MembersInjector<MenuPresenter> {
  private final Provider<HomeUIManager> homeUIManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SP> spProvider;

  public MenuPresenter_MembersInjector(
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SP> spProvider) {
    this.homeUIManagerProvider = homeUIManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.spProvider = spProvider;
  }

  public static MembersInjector<MenuPresenter> create(
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SP> spProvider) {
    return new MenuPresenter_MembersInjector(
        homeUIManagerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);
  }

  @Override
  public void injectMembers(MenuPresenter instance) {
    // A null instance fails here before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each helper call takes one provider and sets the matching BasePresenter field, and the four
    // fields are set in this fixed order.
    BasePresenter_MembersInjector.injectMHomeUIManager(instance, homeUIManagerProvider);
    // MenuComponentImpl passes this same UserRepository provider to the presenter's constructor,
    // so the presenter gets a UserRepository both as a constructor argument and as a base-class
    // field.
    BasePresenter_MembersInjector.injectMUserRepository(instance, userRepositoryProvider);
    BasePresenter_MembersInjector.injectMOrderRepository(instance, orderRepositoryProvider);
    BasePresenter_MembersInjector.injectMSp(instance, spProvider);
  }
}
