/*
 * Fills the four fields UpOrderPicPresenter inherits from BasePresenter, handing each to
 * BasePresenter_MembersInjector together with its matching provider. The presenter factory calls
 * injectMembers right after constructing the presenter, so these fields are set only once the
 * constructor has finished.
 */
package jalvaro.cn.model.uporderpic;

import dagger.MembersInjector;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.base.BasePresenter_MembersInjector;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class UpOrderPicPresenter_MembersInjector
    implements MembersInjector<UpOrderPicPresenter> {
  /**
   * Feeds the base class's mHomeUIManager. The same HomeUIManager type also reaches the
   * presenter's constructor through a separate provider in the factory.
   */
  private final Provider<HomeUIManager> orderStatusTrackerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SP> spProvider;

  public UpOrderPicPresenter_MembersInjector(
      Provider<HomeUIManager> orderStatusTrackerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SP> spProvider) {
    this.orderStatusTrackerProvider = orderStatusTrackerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.spProvider = spProvider;
  }

  public static MembersInjector<UpOrderPicPresenter> create(
      Provider<HomeUIManager> orderStatusTrackerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SP> spProvider) {
    return new UpOrderPicPresenter_MembersInjector(
        orderStatusTrackerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);
  }

  @Override
  public void injectMembers(UpOrderPicPresenter instance) {
    // A null instance is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields are set in a fixed order: home UI manager, user repository, order
    // repository, then SP. Each call reads its provider once.
    BasePresenter_MembersInjector.injectMHomeUIManager(instance, orderStatusTrackerProvider);
    BasePresenter_MembersInjector.injectMUserRepository(instance, userRepositoryProvider);
    BasePresenter_MembersInjector.injectMOrderRepository(instance, orderRepositoryProvider);
    BasePresenter_MembersInjector.injectMSp(instance, spProvider);
  }
}
