/*
 * Builds OrderCarPresenter instances. get fetches the view, repository and Context from their
 * providers, calls the constructor, and then runs the members injector to fill the BasePresenter
 * fields before returning. Nothing is cached, so each get returns a new presenter whose injected
 * fields are already set.
 */
package jalvaro.cn.model.weekrent.ordercar;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.order.repository.OrderRepository;

import javax.inject.Provider;

public final class OrderCarPresenter_Factory implements Factory<OrderCarPresenter> {
  private final MembersInjector<OrderCarPresenter> presenterInjector;

  private final Provider<OrderCarContract.OrderCarView> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<Context> contextProvider;

  public OrderCarPresenter_Factory(
      MembersInjector<OrderCarPresenter> presenterInjector,
      Provider<OrderCarContract.OrderCarView> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<Context> contextProvider) {
    this.presenterInjector = presenterInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderCarPresenter get() {
    // injectMembers returns the same instance it was given. Field injection therefore runs after
    // the constructor has assigned the final fields.
    return MembersInjectors.injectMembers(
        presenterInjector,
        new OrderCarPresenter(
            viewProvider.get(), orderRepositoryProvider.get(), contextProvider.get()));
  }

  public static Factory<OrderCarPresenter> create(
      MembersInjector<OrderCarPresenter> presenterInjector,
      Provider<OrderCarContract.OrderCarView> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<Context> contextProvider) {
    return new OrderCarPresenter_Factory(
        presenterInjector, viewProvider, orderRepositoryProvider, contextProvider);
  }
}
