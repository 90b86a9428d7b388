/*
 * Dagger factory that creates a new CarPointListPresenter on each get. It pulls the view, order
 * repository, location service and context from their providers and passes them to the
 * constructor. The members injector then fills the fields inherited from BasePresenter. Nothing is
 * cached here, so any reuse of one presenter depends on how the component wraps this factory.
 */
package jalvaro.cn.model.weekrent.carpointlist;

import android.content.Context;

import app.map.location.LocationServiceImpl;
import app.order.repository.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CarPointListPresenter_Factory implements Factory<CarPointListPresenter> {
  private final MembersInjector<CarPointListPresenter> membersInjector;

  private final Provider<CarPointListContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<LocationServiceImpl> apiProvider;

  private final Provider<Context> contextProvider;

  public CarPointListPresenter_Factory(
      MembersInjector<CarPointListPresenter> membersInjector,
      Provider<CarPointListContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<LocationServiceImpl> apiProvider,
      Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CarPointListPresenter get() {
    // Constructor arguments are fetched in declaration order. MembersInjectors.injectMembers then
    // runs the injector on the new presenter and returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CarPointListPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            apiProvider.get(),
            contextProvider.get()));
  }

  /**
   * Static entry point that stores the five providers without calling any of them.
   */
  public static Factory<CarPointListPresenter> create(
      MembersInjector<CarPointListPresenter> membersInjector,
      Provider<CarPointListContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<LocationServiceImpl> apiProvider,
      Provider<Context> contextProvider) {
    return new CarPointListPresenter_Factory(membersInjector, viewProvider, orderRepositoryProvider, apiProvider, contextProvider);
  }
}
