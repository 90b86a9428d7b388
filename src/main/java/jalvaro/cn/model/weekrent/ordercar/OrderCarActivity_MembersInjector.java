/*
 * Fills the presenter and userManager fields of an OrderCarActivity from two providers given at
 * construction. injectMembers takes one value from each provider per call, so each injection gets
 * whatever the provider returns at that moment. The two static helpers each set a single field for
 * callers that need only one.
 */
package jalvaro.cn.model.weekrent.ordercar;

import dagger.MembersInjector;

import app.map.location.LocationServiceImpl;

import javax.inject.Provider;

public final class OrderCarActivity_MembersInjector implements MembersInjector<OrderCarActivity> {
  private final Provider<OrderCarPresenter> presenterProvider;

  private final Provider<LocationServiceImpl> repositoryProvider;

  public OrderCarActivity_MembersInjector(
      Provider<OrderCarPresenter> presenterProvider,
      Provider<LocationServiceImpl> repositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<OrderCarActivity> create(
      Provider<OrderCarPresenter> presenterProvider,
      Provider<LocationServiceImpl> repositoryProvider) {
    return new OrderCarActivity_MembersInjector(presenterProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(OrderCarActivity instance) {
    // A null activity fails here with NullPointerException, before either field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.userManager = repositoryProvider.get();
  }

  public static void injectPresenter(
      OrderCarActivity instance, Provider<OrderCarPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * This writes the userManager field, taking the LocationServiceImpl from the given provider.
   */
  public static void injectRepository(
      OrderCarActivity instance, Provider<LocationServiceImpl> repositoryProvider) {
    instance.userManager = repositoryProvider.get();
  }
}
