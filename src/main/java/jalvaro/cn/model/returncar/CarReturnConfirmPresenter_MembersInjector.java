/*
 * Fills the four fields the presenter inherits from BasePresenter: the home UI manager, user
 * repository, order repository and SP, each from its own provider. The work goes to
 * BasePresenter_MembersInjector's static helpers, one per field. The component passes the same
 * order repository and SP providers to the presenter's constructor. The presenter therefore gets
 * those two values through its constructor and through its inherited fields, both drawn from the
 * same providers.
 */
package jalvaro.cn.model.returncar;

import dagger.MembersInjector;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.base.BasePresenter_MembersInjector;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class CarReturnConfirmPresenter_MembersInjector
    implements MembersInjector<CarReturnConfirmPresenter> {
  private final Provider<HomeUIManager> homeUIManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SP> spProvider;

  public CarReturnConfirmPresenter_MembersInjector(
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SP> spProvider) {
    this.homeUIManagerProvider = homeUIManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.spProvider = spProvider;
  }

  /**
   * Static shortcut for the constructor. The component calls it with the providers it builds from
   * AppComponent.
   */
  public static MembersInjector<CarReturnConfirmPresenter> create(
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SP> spProvider) {
    return new CarReturnConfirmPresenter_MembersInjector(
        homeUIManagerProvider,
        userRepositoryProvider,
        orderRepositoryProvider,
        spProvider);
  }

  @Override
  public void injectMembers(CarReturnConfirmPresenter instance) {
    // A null instance fails with NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMHomeUIManager(instance, homeUIManagerProvider);
    BasePresenter_MembersInjector.injectMUserRepository(instance, userRepositoryProvider);
    BasePresenter_MembersInjector.injectMOrderRepository(instance, orderRepositoryProvider);
    BasePresenter_MembersInjector.injectMSp(instance, spProvider);
  }
}
