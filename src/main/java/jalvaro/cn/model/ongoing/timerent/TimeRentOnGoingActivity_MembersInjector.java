/*
 * Fills the dependency fields of a TimeRentOnGoingActivity from five providers held since
 * construction. A caller either builds one injector through create and calls injectMembers for
 * each activity, or calls a static inject method to set a single field from a given provider.
 * injectMembers pulls a fresh value from every provider on each call. The provider-to-field
 * pairing is fixed here: the LocationServiceImpl provider feeds orderPresenter, the
 * OrderRepository provider feeds orderCache, and the CarControlPresenter provider feeds
 * onGoingPresenter.
 */
package jalvaro.cn.model.ongoing.timerent;

import dagger.MembersInjector;

import app.car.control.CarControlPresenter;
import app.map.location.LocationServiceImpl;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class TimeRentOnGoingActivity_MembersInjector implements MembersInjector<TimeRentOnGoingActivity> {
  private final Provider<LocationServiceImpl> locationRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<CarControlPresenter> rentRepositoryProvider;

  private final Provider<SP> spProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Only stores the providers without calling them; nothing is resolved until injectMembers or a
   * static inject method runs.
   */
  public TimeRentOnGoingActivity_MembersInjector(Provider<LocationServiceImpl> locationRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CarControlPresenter> rentRepositoryProvider, Provider<SP> spProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.rentRepositoryProvider = rentRepositoryProvider;
    this.spProvider = spProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<TimeRentOnGoingActivity> create(
      Provider<LocationServiceImpl> locationRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CarControlPresenter> rentRepositoryProvider, Provider<SP> spProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new TimeRentOnGoingActivity_MembersInjector(locationRepositoryProvider, orderRepositoryProvider, rentRepositoryProvider, spProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(TimeRentOnGoingActivity instance) {
    // A null target fails with a NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in the order of the providers; if a provider throws, the fields before it
    // keep their new values and the later ones stay unset.
    instance.orderPresenter = locationRepositoryProvider.get();
    instance.orderCache = orderRepositoryProvider.get();
    instance.onGoingPresenter = rentRepositoryProvider.get();
    instance.sharedPrefs = spProvider.get();
    instance.unreadMessageRepository = userRepositoryProvider.get();
  }

  /**
   * Each static method sets exactly one field with a single get call and, unlike injectMembers,
   * does no null check of its own.
   */
  public static void injectLocationRepository(TimeRentOnGoingActivity instance,
      Provider<LocationServiceImpl> locationRepositoryProvider) {
    instance.orderPresenter = locationRepositoryProvider.get();
  }

  public static void injectOrderRepository(TimeRentOnGoingActivity instance,
      Provider<OrderRepository> orderRepositoryProvider) {
    instance.orderCache = orderRepositoryProvider.get();
  }

  public static void injectRentRepository(TimeRentOnGoingActivity instance,
      Provider<CarControlPresenter> rentRepositoryProvider) {
    instance.onGoingPresenter = rentRepositoryProvider.get();
  }

  public static void injectSp(TimeRentOnGoingActivity instance, Provider<SP> spProvider) {
    instance.sharedPrefs = spProvider.get();
  }

  public static void injectUserRepository(TimeRentOnGoingActivity instance,
      Provider<UserRepository> userRepositoryProvider) {
    instance.unreadMessageRepository = userRepositoryProvider.get();
  }
}
