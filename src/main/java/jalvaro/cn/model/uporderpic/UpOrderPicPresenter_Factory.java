/*
 * Builds UpOrderPicPresenter for injection. get() fetches the four constructor arguments from
 * their providers and constructs the presenter. It then passes the presenter through
 * membersInjector so that BasePresenter's injected fields are filled before it is returned. Each
 * get() constructs a new presenter.
 */
package jalvaro.cn.model.uporderpic;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;

import javax.inject.Provider;

public final class UpOrderPicPresenter_Factory implements Factory<UpOrderPicPresenter> {
  /**
   * Fills the fields the constructor does not take, and runs only after construction.
   */
  private final MembersInjector<UpOrderPicPresenter> membersInjector;

  private final Provider<UpOrderPicContract.View2> viewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<HomeUIManager> orderStatusTrackerProvider;

  public UpOrderPicPresenter_Factory(
      MembersInjector<UpOrderPicPresenter> membersInjector,
      Provider<UpOrderPicContract.View2> viewProvider,
      Provider<Context> contextProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<HomeUIManager> orderStatusTrackerProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.contextProvider = contextProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.orderStatusTrackerProvider = orderStatusTrackerProvider;
  }

  public static Factory<UpOrderPicPresenter> create(
      MembersInjector<UpOrderPicPresenter> membersInjector,
      Provider<UpOrderPicContract.View2> viewProvider,
      Provider<Context> contextProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<HomeUIManager> orderStatusTrackerProvider) {
    return new UpOrderPicPresenter_Factory(
        membersInjector, viewProvider, contextProvider, orderRepositoryProvider, orderStatusTrackerProvider);
  }

  @Override
  public UpOrderPicPresenter get() {
    // The constructor arguments are fetched in parameter order: view, context, repository, then
    // tracker. injectMembers runs only after the constructor returns, so the constructor cannot
    // rely on the injected base fields.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UpOrderPicPresenter(viewProvider.get(), contextProvider.get(), orderRepositoryProvider.get(), orderStatusTrackerProvider.get()));
  }
}
