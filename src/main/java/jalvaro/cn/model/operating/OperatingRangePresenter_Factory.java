/*
 * Builds an OperatingRangePresenter in two steps. First the constructor receives the view,
 * HomeUIManager, PointRepositoryImpl and LocationServiceImpl from their providers. Then the
 * members injector fills the fields set through BasePresenter_MembersInjector. No instance is
 * kept, so every get returns a new presenter and calls each provider again.
 */
package jalvaro.cn.model.operating;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.map.location.LocationServiceImpl;
import app.map.presenter.HomeUIManager;
import app.point.PointRepositoryImpl;

import javax.inject.Provider;

public final class OperatingRangePresenter_Factory implements Factory<OperatingRangePresenter> {
  private final MembersInjector<OperatingRangePresenter> membersInjector;

  private final Provider<OperatingContract.View2> viewProvider;

  private final Provider<HomeUIManager> homeUiManagerProvider;

  private final Provider<PointRepositoryImpl> orderRepositoryProvider;

  private final Provider<LocationServiceImpl> locationRepositoryProvider;

  /**
   * Only stores the injector and providers; nothing is resolved until get.
   */
  public OperatingRangePresenter_Factory(
      MembersInjector<OperatingRangePresenter> membersInjector,
      Provider<OperatingContract.View2> viewProvider,
      Provider<HomeUIManager> homeUiManagerProvider,
      Provider<PointRepositoryImpl> orderRepositoryProvider,
      Provider<LocationServiceImpl> locationRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.homeUiManagerProvider = homeUiManagerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public OperatingRangePresenter get() {
    // Constructor arguments are drawn left to right. injectMembers then runs on the new object and
    // returns it, so field injection always follows construction and those fields are unset inside
    // the constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OperatingRangePresenter(
            viewProvider.get(),
            homeUiManagerProvider.get(),
            orderRepositoryProvider.get(),
            locationRepositoryProvider.get()));
  }

  public static Factory<OperatingRangePresenter> create(
      MembersInjector<OperatingRangePresenter> membersInjector,
      Provider<OperatingContract.View2> viewProvider,
      Provider<HomeUIManager> homeUiManagerProvider,
      Provider<PointRepositoryImpl> orderRepositoryProvider,
      Provider<LocationServiceImpl> locationRepositoryProvider) {
    return new OperatingRangePresenter_Factory(
        membersInjector,
        viewProvider,
        homeUiManagerProvider,
        orderRepositoryProvider,
        locationRepositoryProvider);
  }
}
