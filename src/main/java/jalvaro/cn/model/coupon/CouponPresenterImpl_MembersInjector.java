/*
 * Fills the four members CouponPresenterImpl inherits from BasePresenter: a HomeUIManager, a
 * UserRepository, an OrderRepository and an SP. Each provider is passed to the matching static
 * helper of BasePresenter_MembersInjector. CouponPresenterImpl_Factory runs this injector right
 * after constructing each presenter.
 */
package jalvaro.cn.model.coupon;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import dagger.MembersInjector;

import jalvaro.cn.common.base.BasePresenter_MembersInjector;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class CouponPresenterImpl_MembersInjector implements MembersInjector<CouponPresenterImpl> {
  private final Provider<HomeUIManager> homeUIManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SP> spProvider;

  public CouponPresenterImpl_MembersInjector(
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SP> spProvider) {
    this.homeUIManagerProvider = homeUIManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.spProvider = spProvider;
  }

  public static MembersInjector<CouponPresenterImpl> create(
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SP> spProvider) {
    return new CouponPresenterImpl_MembersInjector(homeUIManagerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);
  }

  @Override
  public void injectMembers(CouponPresenterImpl instance) {
    // A null instance fails at once with a NullPointerException, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each helper draws from its own provider. The user repository set here therefore comes from a
    // separate get() than the one the factory passed to the constructor.
    BasePresenter_MembersInjector.injectMHomeUIManager(instance, homeUIManagerProvider);
    BasePresenter_MembersInjector.injectMUserRepository(instance, userRepositoryProvider);
    BasePresenter_MembersInjector.injectMOrderRepository(instance, orderRepositoryProvider);
    BasePresenter_MembersInjector.injectMSp(instance, spProvider);
  }
}
