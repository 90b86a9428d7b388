/*
 * Fills a ReservCompleteActivity's presenter and locationService fields from two providers. The
 * component builds it through create and calls injectMembers from inject.
 */
package jalvaro.cn.model.weekrent.reservecomplete;

import dagger.MembersInjector;

import app.map.location.LocationServiceImpl;

import javax.inject.Provider;

public final class ReservCompleteMembersInjector implements MembersInjector<ReservCompleteActivity> {
  private final Provider<ReservCompletePresenter> presenterProvider;

  private final Provider<LocationServiceImpl> repositoryProvider;

  public ReservCompleteMembersInjector(
      Provider<ReservCompletePresenter> presenterProvider,
      Provider<LocationServiceImpl> repositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ReservCompleteActivity> create(
      Provider<ReservCompletePresenter> presenterProvider,
      Provider<LocationServiceImpl> repositoryProvider) {
    return new ReservCompleteMembersInjector(presenterProvider, repositoryProvider);
  }

  /**
   * Rejects a null activity first. It then calls each provider's get() once per injection, so a
   * repeat call on the same activity reassigns both fields with fresh provider results.
   */
  @Override
  public void injectMembers(ReservCompleteActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.locationService = repositoryProvider.get();
  }

  /**
   * Sets only the presenter field and skips the null check that injectMembers performs.
   */
  public static void injectPresenter(
      ReservCompleteActivity instance, Provider<ReservCompletePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets locationService from the provider named repositoryProvider.
   */
  public static void injectRepository(
      ReservCompleteActivity instance, Provider<LocationServiceImpl> repositoryProvider) {
    instance.locationService = repositoryProvider.get();
  }
}
