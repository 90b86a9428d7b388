/*
 * Fills the four fields PayPresenterImpl inherits from BasePresenter: home UI manager, user
 * repository, order repository and SP. It does this by passing each provider to the matching
 * BasePresenter_MembersInjector static helper. It runs on an already constructed presenter, so
 * when PayPresenterImpl_Factory uses it, the presenter ends up with two order repository
 * references: one passed to its constructor and the inherited one set here, each obtained by a
 * separate provider call.
 */
package jalvaro.cn.model.menu.pay;

import dagger.MembersInjector;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.base.BasePresenter_MembersInjector;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class PayPresenterImpl_MembersInjector implements MembersInjector<PayPresenterImpl> {
  private final Provider<HomeUIManager> homeUiManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SP> spProvider;

  public PayPresenterImpl_MembersInjector(Provider<HomeUIManager> homeUiManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider, Provider<SP> spProvider) {
    this.homeUiManagerProvider = homeUiManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.spProvider = spProvider;
  }

  public static MembersInjector<PayPresenterImpl> create(Provider<HomeUIManager> homeUiManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider, Provider<SP> spProvider) {
    return new PayPresenterImpl_MembersInjector(homeUiManagerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);
  }

  @Override
  public void injectMembers(PayPresenterImpl instance) {
    // Rejects null before any helper runs, so the error carries a clear message instead of coming
    // from inside a helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each helper receives the provider itself rather than a value, so the get call for each field
    // happens inside that helper.
    BasePresenter_MembersInjector.injectMHomeUIManager(instance, homeUiManagerProvider);
    BasePresenter_MembersInjector.injectMUserRepository(instance, userRepositoryProvider);
    BasePresenter_MembersInjector.injectMOrderRepository(instance, orderRepositoryProvider);
    BasePresenter_MembersInjector.injectMSp(instance, spProvider);
  }
}
