/*
 * Fills the presenter member of a CouponActivity with an OrderRepository taken from a provider.
 * The component creates one injector through create and calls injectMembers once per activity. The
 * static helper does the same assignment for a caller that holds its own provider.
 */
package jalvaro.cn.model.coupon;

import app.order.repository.OrderRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponActivity_MembersInjector implements MembersInjector<CouponActivity> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public CouponActivity_MembersInjector(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  public static MembersInjector<CouponActivity> create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new CouponActivity_MembersInjector(orderRepositoryProvider);
  }

  @Override
  public void injectMembers(CouponActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() again on every injection, so each activity receives whatever the provider
    // returns at that moment.
    instance.presenter = orderRepositoryProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check the instance for null first.
   */
  public static void injectOrderRepository(CouponActivity instance,
      Provider<OrderRepository> orderRepositoryProvider) {
    instance.presenter = orderRepositoryProvider.get();
  }
}
