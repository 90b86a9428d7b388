/*
 * Fills the BasePresenter fields of a DrivingLicensePresenter: home UI manager, user repository,
 * order repository and SP. Each one is delegated to the matching BasePresenter_MembersInjector
 * method along with its provider. DrivingLicensePresenter_Factory applies this after the
 * constructor has run. It sets nothing declared in DrivingLicensePresenter itself, whose own
 * fields come through the constructor.
 */
package jalvaro.cn.model.menu.certification.drive;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import dagger.MembersInjector;

import jalvaro.cn.common.base.BasePresenter_MembersInjector;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class DrivingLicensePresenter_MembersInjector
    implements MembersInjector<DrivingLicensePresenter> {
  private final Provider<HomeUIManager> homeUIManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SP> spProvider;

  public DrivingLicensePresenter_MembersInjector(
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SP> spProvider) {
    this.homeUIManagerProvider = homeUIManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.spProvider = spProvider;
  }

  public static MembersInjector<DrivingLicensePresenter> create(
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SP> spProvider) {
    return new DrivingLicensePresenter_MembersInjector(
        homeUIManagerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);
  }

  @Override
  public void injectMembers(DrivingLicensePresenter instance) {
    // A null presenter is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each helper receives the provider itself rather than a value, and the four fields are set in
    // a fixed order.
    BasePresenter_MembersInjector.injectMHomeUIManager(instance, homeUIManagerProvider);
    BasePresenter_MembersInjector.injectMUserRepository(instance, userRepositoryProvider);
    BasePresenter_MembersInjector.injectMOrderRepository(instance, orderRepositoryProvider);
    BasePresenter_MembersInjector.injectMSp(instance, spProvider);
  }
}
