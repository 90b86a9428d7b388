/*
 * Fills the four dependencies ChangeMobilePresenter inherits from BasePresenter (HomeUIManager,
 * UserRepository, OrderRepository and SP) by passing each provider to the matching static injector
 * on BasePresenter_MembersInjector. The presenter's own view and repository arrive through its
 * constructor, so this injector sets only base-class fields, after construction.
 */
package jalvaro.cn.model.menu.userinfo.changephone;

import dagger.MembersInjector;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.base.BasePresenter_MembersInjector;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class ChangeMobilePresenter_MembersInjector
    implements MembersInjector<ChangeMobilePresenter> {
  private final Provider<HomeUIManager> homeUIManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SP> spProvider;

  public ChangeMobilePresenter_MembersInjector(
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SP> spProvider) {
    this.homeUIManagerProvider = homeUIManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.spProvider = spProvider;
  }

  @Override
  public void injectMembers(ChangeMobilePresenter instance) {
    // A null presenter fails with a NullPointerException before any base injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMHomeUIManager(instance, homeUIManagerProvider);
    BasePresenter_MembersInjector.injectMUserRepository(instance, userRepositoryProvider);
    BasePresenter_MembersInjector.injectMOrderRepository(instance, orderRepositoryProvider);
    BasePresenter_MembersInjector.injectMSp(instance, spProvider);
  }

  /**
   * The component builds this once in initialize and reuses it for every presenter that the
   * factory creates.
   */
  public static MembersInjector<ChangeMobilePresenter> create(
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SP> spProvider) {
    return new ChangeMobilePresenter_MembersInjector(
        homeUIManagerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);
  }
}
