/*
 * Fills InvitationActivity's four @Inject fields from the providers given at creation.
 * injectMembers sets all of them at once, while the static helpers set a single field from a
 * supplied provider, leaving the others as they are.
 */
package jalvaro.cn.model.invatation;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitationActivity_MembersInjector implements MembersInjector<InvitationActivity> {
  private final Provider<InvitationPresenter> presenterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<HomeUIManager> homeUIManagerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  /**
   * The providers are stored and only read when injectMembers or a static helper runs, so their
   * get() calls happen at injection time.
   */
  public InvitationActivity_MembersInjector(
      Provider<InvitationPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.homeUIManagerProvider = homeUIManagerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  public static MembersInjector<InvitationActivity> create(
      Provider<InvitationPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new InvitationActivity_MembersInjector(
        presenterProvider, userRepositoryProvider, homeUIManagerProvider, orderRepositoryProvider);
  }

  /**
   * A null activity is rejected with a NullPointerException before any provider is asked for a
   * value.
   */
  @Override
  public void injectMembers(InvitationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field receives whatever its provider returns on this call; with the component's
    // providers, that means a newly constructed presenter per injection.
    instance.presenter = presenterProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.homeUIManager = homeUIManagerProvider.get();
    instance.orderRepository = orderRepositoryProvider.get();
  }

  /**
   * Unlike injectMembers, the static helpers do not check the instance for null; a null instance
   * fails on the field write.
   */
  public static void injectPresenter(
      InvitationActivity instance, Provider<InvitationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectUserRepository(
      InvitationActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectHomeUIManager(
      InvitationActivity instance, Provider<HomeUIManager> homeUIManagerProvider) {
    instance.homeUIManager = homeUIManagerProvider.get();
  }

  public static void injectOrderRepository(
      InvitationActivity instance, Provider<OrderRepository> orderRepositoryProvider) {
    instance.orderRepository = orderRepositoryProvider.get();
  }
}
