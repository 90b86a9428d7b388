/*
 * Builds a new PayPresenterImpl on each get. It takes the view, order repository and pay type from
 * their providers, calls the constructor, and then passes the new object to
 * MembersInjectors.injectMembers so the members injector can fill the fields the presenter
 * inherits. Unless a scoping wrapper surrounds this factory, every get yields a separate presenter
 * with freshly obtained dependencies.
 */
package jalvaro.cn.model.menu.pay;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.order.repository.OrderRepository;

import javax.inject.Provider;

public final class PayPresenterImpl_Factory implements Factory<PayPresenterImpl> {
  private final MembersInjector<PayPresenterImpl> membersInjector;

  private final Provider<PayContract.PayView> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<Integer> payTypeProvider;

  public PayPresenterImpl_Factory(MembersInjector<PayPresenterImpl> membersInjector,
      Provider<PayContract.PayView> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider, Provider<Integer> payTypeProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.payTypeProvider = payTypeProvider;
  }

  @Override
  public PayPresenterImpl get() {
    // Construction happens before member injection, so the constructor must not use the inherited
    // injected fields, which are still unset while it runs. A null from payTypeProvider would fail
    // when it is unboxed into the constructor's int parameter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PayPresenterImpl(
            viewProvider.get(), orderRepositoryProvider.get(), payTypeProvider.get()));
  }

  public static Factory<PayPresenterImpl> create(
      MembersInjector<PayPresenterImpl> membersInjector,
      Provider<PayContract.PayView> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<Integer> payTypeProvider) {
    return new PayPresenterImpl_Factory(
        membersInjector, viewProvider, orderRepositoryProvider, payTypeProvider);
  }
}
