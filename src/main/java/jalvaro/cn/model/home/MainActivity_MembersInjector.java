/*
 * Holds one provider per injected field of MainActivity. injectMembers asks each provider once and
 * stores the result in the matching field, and create is the static factory the component calls to
 * build this injector. The providers are asked again on every injection, so whether two activities
 * share an instance is decided by how each provider is scoped.
 */
package jalvaro.cn.model.home;

import app.map.location.LocationServiceImpl;
import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import dagger.MembersInjector;

import jalvaro.cn.utils.SP;

import javax.inject.Provider;

/**
 * Sets MainActivity's @Inject fields from their providers. MainActivity.initDagger2 runs it right
 * after super.onCreate, before the fragments and onResume read the repositories.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<OrderRepository> orderRepoProvider;
  /**
   * rentStatusProvider supplies a HomeUIManager, and configManagerProvider supplies a
   * LocationServiceImpl. Each is written to the activity field paired with it in injectMembers.
   */
  private final Provider<HomeUIManager> rentStatusProvider;
  private final Provider<UserRepository> userManagerProvider;
  private final Provider<LocationServiceImpl> configManagerProvider;
  private final Provider<SP> spProvider;

  public MainActivity_MembersInjector(
      Provider<OrderRepository> orderRepoProvider,
      Provider<HomeUIManager> rentStatusProvider,
      Provider<UserRepository> userManagerProvider,
      Provider<LocationServiceImpl> configManagerProvider,
      Provider<SP> spProvider) {
    this.orderRepoProvider = orderRepoProvider;
    this.rentStatusProvider = rentStatusProvider;
    this.userManagerProvider = userManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.spProvider = spProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<OrderRepository> orderRepoProvider,
      Provider<HomeUIManager> rentStatusProvider,
      Provider<UserRepository> userManagerProvider,
      Provider<LocationServiceImpl> configManagerProvider,
      Provider<SP> spProvider) {
    return new MainActivity_MembersInjector(
        orderRepoProvider, rentStatusProvider, userManagerProvider, configManagerProvider, spProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null instance throws at once instead of being injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled one at a time in this order. If a provider throws, the fields after it
    // stay unset.
    instance.orderRepo = orderRepoProvider.get();
    instance.rentStatusProvider = rentStatusProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.configManager = configManagerProvider.get();
    instance.sp = spProvider.get();
  }
}
