/*
 * Creates a MapPresenter on every get. It pulls the view, LocationServiceImpl and
 * PointRepositoryImpl from their providers and calls the constructor. It then runs the new object
 * through the members injector, so the base presenter fields are set before it is returned.
 * Because construction comes first and field injection second, the constructor cannot rely on
 * those injected base fields.
 */
package jalvaro.cn.model.map;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.map.location.LocationServiceImpl;
import app.point.PointRepositoryImpl;

import javax.inject.Provider;

public final class MapPresenterFactory implements Factory<MapPresenter> {
  private final MembersInjector<MapPresenter> membersInjector;

  private final Provider<MapContract.View2> viewProvider;

  private final Provider<LocationServiceImpl> routeRepositoryProvider;

  private final Provider<PointRepositoryImpl> locationRepositoryProvider;

  public MapPresenterFactory(
      MembersInjector<MapPresenter> membersInjector,
      Provider<MapContract.View2> viewProvider,
      Provider<LocationServiceImpl> routeRepositoryProvider,
      Provider<PointRepositoryImpl> locationRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public MapPresenter get() {
    // MembersInjectors.injectMembers returns the same instance it injected.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MapPresenter(viewProvider.get(), routeRepositoryProvider.get(), locationRepositoryProvider.get()));
  }

  public static Factory<MapPresenter> create(
      MembersInjector<MapPresenter> membersInjector,
      Provider<MapContract.View2> viewProvider,
      Provider<LocationServiceImpl> routeRepositoryProvider,
      Provider<PointRepositoryImpl> locationRepositoryProvider) {
    return new MapPresenterFactory(membersInjector, viewProvider, routeRepositoryProvider, locationRepositoryProvider);
  }
}
