/*
 * Fills the four fields that ReservOrderDetailPresenter inherits from BasePresenter, handing each
 * assignment to BasePresenter_MembersInjector together with the matching provider. The presenter
 * factory runs it right after the constructor, so these fields are set only once construction has
 * finished. The four providers come from the component, which takes each of them from an
 * AppComponent accessor.
 */
package jalvaro.cn.model.weekrent.resverorderdetail;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.base.BasePresenter_MembersInjector;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class ReservOrderDetailPresenter_MembersInjector
    implements dagger.MembersInjector<ReservOrderDetailPresenter> {
  private final Provider<HomeUIManager> homeUIManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SP> spProvider;

  public ReservOrderDetailPresenter_MembersInjector(
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SP> spProvider) {
    this.homeUIManagerProvider = homeUIManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.spProvider = spProvider;
  }

  public static dagger.MembersInjector<ReservOrderDetailPresenter> create(
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SP> spProvider) {
    return new ReservOrderDetailPresenter_MembersInjector(
        homeUIManagerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);
  }

  @Override
  public void injectMembers(ReservOrderDetailPresenter instance) {
    // A null presenter fails with NullPointerException before any of the four providers is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order repository provider passed here is the same one the component gives the
    // presenter's constructor, so the presenter receives an order repository both through its
    // constructor and through its inherited field.
    BasePresenter_MembersInjector.injectMHomeUIManager(instance, homeUIManagerProvider);
    BasePresenter_MembersInjector.injectMUserRepository(instance, userRepositoryProvider);
    BasePresenter_MembersInjector.injectMOrderRepository(instance, orderRepositoryProvider);
    BasePresenter_MembersInjector.injectMSp(instance, spProvider);
  }
}
