/*
 * Fills the four BasePresenter fields of a UserInfoPresenter: the home UI manager, the user
 * repository, the order repository and the SP. Each provider is handed to
 * BasePresenter_MembersInjector for its field. It runs inside UserInfoPresenterFactory.get, right
 * after the constructor.
 */
package jalvaro.cn.model.menu.userinfo.userinfodetail;

import dagger.MembersInjector;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.base.BasePresenter_MembersInjector;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class UserInfoPresenterMembersInjector implements MembersInjector<UserInfoPresenter> {
  private final Provider<HomeUIManager> uiManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SP> spProvider;

  public UserInfoPresenterMembersInjector(
      Provider<HomeUIManager> uiManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SP> spProvider) {
    this.uiManagerProvider = uiManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.spProvider = spProvider;
  }

  public static MembersInjector<UserInfoPresenter> create(
      Provider<HomeUIManager> uiManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SP> spProvider) {
    return new UserInfoPresenterMembersInjector(
        uiManagerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);
  }

  @Override
  public void injectMembers(UserInfoPresenter instance) {
    // A null presenter throws NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMHomeUIManager(instance, uiManagerProvider);
    // userRepositoryProvider is the same provider that UserInfoPresenterFactory uses for the
    // constructor argument.
    BasePresenter_MembersInjector.injectMUserRepository(instance, userRepositoryProvider);
    BasePresenter_MembersInjector.injectMOrderRepository(instance, orderRepositoryProvider);
    BasePresenter_MembersInjector.injectMSp(instance, spProvider);
  }
}
