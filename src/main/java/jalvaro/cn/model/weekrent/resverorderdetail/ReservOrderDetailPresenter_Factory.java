/*
 * Creates a new presenter on every get(). It pulls the view, the order repository and the context
 * from their providers and calls the constructor. It then runs the members injector to set the
 * inherited BasePresenter fields. Nothing is cached, so each call yields a separate instance.
 */
package jalvaro.cn.model.weekrent.resverorderdetail;

import android.content.Context;

import app.order.repository.OrderRepository;

import javax.inject.Provider;

public final class ReservOrderDetailPresenter_Factory implements dagger.internal.Factory<ReservOrderDetailPresenter> {
  private final dagger.MembersInjector<ReservOrderDetailPresenter> membersInjector;

  private final Provider<ReservOrderDetailContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<Context> contextProvider;

  public ReservOrderDetailPresenter_Factory(
      dagger.MembersInjector<ReservOrderDetailPresenter> membersInjector,
      Provider<ReservOrderDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReservOrderDetailPresenter get() {
    // Construction comes before members injection, so the inherited fields are still unset while
    // the constructor runs; the constructor must not depend on them.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new ReservOrderDetailPresenter(
            viewProvider.get(), orderRepositoryProvider.get(), contextProvider.get()));
  }

  /**
   * Only stores the four arguments; no provider is read until get() is called.
   */
  public static dagger.internal.Factory<ReservOrderDetailPresenter> create(
      dagger.MembersInjector<ReservOrderDetailPresenter> membersInjector,
      Provider<ReservOrderDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<Context> contextProvider) {
    return new ReservOrderDetailPresenter_Factory(
        membersInjector, viewProvider, orderRepositoryProvider, contextProvider);
  }
}
