/*
 * Fills the four fields OperatingRangePresenter receives through BasePresenter_MembersInjector,
 * handing each one to that class's static methods along with the matching provider.
 * OperatingRangePresenter_Factory runs it only after the constructor returns, so the constructor
 * cannot use these fields.
 */
package jalvaro.cn.model.operating;

import dagger.MembersInjector;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.base.BasePresenter_MembersInjector;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class OperatingRangePresenter_MembersInjector implements MembersInjector<OperatingRangePresenter> {
  private final Provider<HomeUIManager> homeUiManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SP> spProvider;

  public OperatingRangePresenter_MembersInjector(Provider<HomeUIManager> homeUiManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider, Provider<SP> spProvider) {
    this.homeUiManagerProvider = homeUiManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.spProvider = spProvider;
  }

  public static MembersInjector<OperatingRangePresenter> create(
      Provider<HomeUIManager> homeUiManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider, Provider<SP> spProvider) {
    return new OperatingRangePresenter_MembersInjector(homeUiManagerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);
  }

  @Override
  public void injectMembers(OperatingRangePresenter instance) {
    // The null check comes first, so no provider runs for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call pulls one value from its provider, in the order HomeUIManager, UserRepository,
    // OrderRepository, SP. A provider that throws leaves the later fields unset.
    BasePresenter_MembersInjector.injectMHomeUIManager(instance, homeUiManagerProvider);
    BasePresenter_MembersInjector.injectMUserRepository(instance, userRepositoryProvider);
    BasePresenter_MembersInjector.injectMOrderRepository(instance, orderRepositoryProvider);
    BasePresenter_MembersInjector.injectMSp(instance, spProvider);
  }
}
