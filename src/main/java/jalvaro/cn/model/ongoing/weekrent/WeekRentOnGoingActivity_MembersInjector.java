/*
 * Fills four dependency fields of a WeekRentOnGoingActivity from providers stored at construction.
 * A caller uses create plus injectMembers to set all four, pulling a fresh value from every
 * provider each time, or uses a static inject method to set one field. The pairing is fixed here:
 * the LocationServiceImpl provider feeds presenter, the CarControlPresenter provider feeds
 * orderPresenter, the SP provider feeds prefs and the UserRepository provider feeds
 * messageRepository.
 */
package jalvaro.cn.model.ongoing.weekrent;

import dagger.MembersInjector;

import app.car.control.CarControlPresenter;
import app.map.location.LocationServiceImpl;
import app.user.UserRepository;

import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class WeekRentOnGoingActivity_MembersInjector implements MembersInjector<WeekRentOnGoingActivity> {
  private final Provider<LocationServiceImpl> locationRepositoryProvider;

  private final Provider<CarControlPresenter> rentRepositoryProvider;

  private final Provider<SP> spProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Only stores the providers; no value is resolved until an inject call.
   */
  public WeekRentOnGoingActivity_MembersInjector(Provider<LocationServiceImpl> locationRepositoryProvider,
      Provider<CarControlPresenter> rentRepositoryProvider, Provider<SP> spProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.rentRepositoryProvider = rentRepositoryProvider;
    this.spProvider = spProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<WeekRentOnGoingActivity> create(
      Provider<LocationServiceImpl> locationRepositoryProvider,
      Provider<CarControlPresenter> rentRepositoryProvider, Provider<SP> spProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new WeekRentOnGoingActivity_MembersInjector(locationRepositoryProvider, rentRepositoryProvider, spProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(WeekRentOnGoingActivity instance) {
    // A null target throws before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment follows provider order, so a provider that throws leaves the fields after it
    // unset while the earlier ones keep their values.
    instance.presenter = locationRepositoryProvider.get();
    instance.orderPresenter = rentRepositoryProvider.get();
    instance.prefs = spProvider.get();
    instance.messageRepository = userRepositoryProvider.get();
  }

  /**
   * Each static method sets one field from one get call and skips the null check that
   * injectMembers does.
   */
  public static void injectLocationRepository(WeekRentOnGoingActivity instance,
      Provider<LocationServiceImpl> locationRepositoryProvider) {
    instance.presenter = locationRepositoryProvider.get();
  }

  public static void injectRentRepository(WeekRentOnGoingActivity instance,
      Provider<CarControlPresenter> rentRepositoryProvider) {
    instance.orderPresenter = rentRepositoryProvider.get();
  }

  public static void injectSp(WeekRentOnGoingActivity instance, Provider<SP> spProvider) {
    instance.prefs = spProvider.get();
  }

  public static void injectUserRepository(WeekRentOnGoingActivity instance,
      Provider<UserRepository> userRepositoryProvider) {
    instance.messageRepository = userRepositoryProvider.get();
  }
}
