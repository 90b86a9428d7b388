package jalvaro.cn.model.weekrent.resverorderdetail;

import android.content.Context;

import app.order.repository.OrderRepository;

import javax.inject.Provider;

/**
 * Builds a fresh presenter on every get, taking the view, repository and context from its
 * providers.
 */
public final class ReservOrderDetailPresenter_Factory implements c.k.e_2<ReservOrderDetailPresenter> {
  private final c.e_2<ReservOrderDetailPresenter> membersInjector;

  private final Provider<ReservOrderDetailContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<Context> contextProvider;

  public ReservOrderDetailPresenter_Factory(
      c.e_2<ReservOrderDetailPresenter> membersInjector,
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
    // The constructor runs first, with the three provider values. The new instance then goes on
    // with membersInjector, so the BasePresenter fields are not yet set while the constructor
    // runs.
    return c.k.i_2.a(
        membersInjector,
        new ReservOrderDetailPresenter(
            viewProvider.get(), orderRepositoryProvider.get(), contextProvider.get()));
  }

  public static c.k.e_2<ReservOrderDetailPresenter> create(
      c.e_2<ReservOrderDetailPresenter> membersInjector,
      Provider<ReservOrderDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<Context> contextProvider) {
    return new ReservOrderDetailPresenter_Factory(
        membersInjector, viewProvider, orderRepositoryProvider, contextProvider);
  }
}
