/*
 * Sets four fields on an IDCardCertificationPresenter after it has been constructed. Each field is
 * handed to a static helper on BasePresenter_MembersInjector together with its provider.
 */
package jalvaro.cn.model.menu.certification.id;

import dagger.MembersInjector;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.base.BasePresenter_MembersInjector;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class IDCardCertificationPresenter_MembersInjector implements MembersInjector<IDCardCertificationPresenter> {
  private final Provider<HomeUIManager> homeUIManagerProvider;
  /**
   * Feeds the field set through injectMUserRepository. The presenter constructor receives its own
   * UserRepository argument separately.
   */
  private final Provider<UserRepository> repositoryProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;
  private final Provider<SP> spProvider;
  public IDCardCertificationPresenter_MembersInjector(Provider<HomeUIManager> homeUIManagerProvider, Provider<UserRepository> repositoryProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<SP> spProvider) {
    this.homeUIManagerProvider = homeUIManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.spProvider = spProvider;
  }

  @Override
  public void injectMembers(IDCardCertificationPresenter instance) {
    // A null instance is rejected here, before any helper runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each helper is given the provider itself rather than a value already obtained from it.
    BasePresenter_MembersInjector.injectMHomeUIManager(instance, homeUIManagerProvider);
    BasePresenter_MembersInjector.injectMUserRepository(instance, repositoryProvider);
    BasePresenter_MembersInjector.injectMOrderRepository(instance, orderRepositoryProvider);
    BasePresenter_MembersInjector.injectMSp(instance, spProvider);
  }

  /**
   * Same result as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<IDCardCertificationPresenter> create(Provider<HomeUIManager> homeUIManagerProvider, Provider<UserRepository> repositoryProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<SP> spProvider) {
    return new IDCardCertificationPresenter_MembersInjector(homeUIManagerProvider, repositoryProvider, orderRepositoryProvider, spProvider);
  }
}
