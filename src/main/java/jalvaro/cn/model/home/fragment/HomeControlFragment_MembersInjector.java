/*
 * Fills the @Inject fields of HomeControlFragment from Dagger providers. injectMembers first lets
 * the base-class injector set BaseFragment's user repository. It then calls get() once for each
 * field and assigns the result. The static inject methods each set one field from its provider.
 * The user-repository provider feeds both the base class and the subclass's own userRepository
 * field, through separate get() calls.
 */
package jalvaro.cn.model.home.fragment;

import dagger.MembersInjector;

import app.map.presenter.HomeUIManager;
import app.map.location.LocationServiceImpl;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.base.BaseFragment_MembersInjector;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class HomeControlFragment_MembersInjector implements MembersInjector<HomeControlFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<HomeControlPresenter> presenterProvider;

  private final Provider<OrderRepository> userManagerProvider;

  private final Provider<LocationServiceImpl> homeRepositoryProvider;

  private final Provider<HomeUIManager> bookingStateManagerProvider;

  private final Provider<SP> spProvider;

  public HomeControlFragment_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<HomeControlPresenter> presenterProvider,
      Provider<OrderRepository> userManagerProvider,
      Provider<LocationServiceImpl> homeRepositoryProvider,
      Provider<HomeUIManager> bookingStateManagerProvider, Provider<SP> spProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.presenterProvider = presenterProvider;
    this.userManagerProvider = userManagerProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.bookingStateManagerProvider = bookingStateManagerProvider;
    this.spProvider = spProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<HomeControlFragment> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<HomeControlPresenter> presenterProvider,
      Provider<OrderRepository> userManagerProvider,
      Provider<LocationServiceImpl> homeRepositoryProvider,
      Provider<HomeUIManager> bookingStateManagerProvider, Provider<SP> spProvider) {
    return new HomeControlFragment_MembersInjector(userRepositoryProvider, presenterProvider, userManagerProvider, homeRepositoryProvider, bookingStateManagerProvider, spProvider);
  }

  @Override
  public void injectMembers(HomeControlFragment instance) {
    // A null target is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, and the subclass assignments follow.
    BaseFragment_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    instance.presenter = presenterProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.homeRepository = homeRepositoryProvider.get();
    // Second get() on the same provider. Whether it returns the same object as the base-class
    // injection depends on the provider's scope.
    instance.userRepository = userRepositoryProvider.get();
    instance.bookingStateManager = bookingStateManagerProvider.get();
    instance.sp = spProvider.get();
  }

  public static void injectPresenter(HomeControlFragment instance,
      Provider<HomeControlPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectUserManager(HomeControlFragment instance,
      Provider<OrderRepository> userManagerProvider) {
    instance.userManager = userManagerProvider.get();
  }

  public static void injectHomeRepository(HomeControlFragment instance,
      Provider<LocationServiceImpl> homeRepositoryProvider) {
    instance.homeRepository = homeRepositoryProvider.get();
  }

  public static void injectUserRepository(HomeControlFragment instance,
      Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectBookingStateManager(HomeControlFragment instance,
      Provider<HomeUIManager> bookingStateManagerProvider) {
    instance.bookingStateManager = bookingStateManagerProvider.get();
  }

  public static void injectSp(HomeControlFragment instance, Provider<SP> spProvider) {
    // Like the other static injectors, it calls get() for this one field only.
    instance.sp = spProvider.get();
  }
}
