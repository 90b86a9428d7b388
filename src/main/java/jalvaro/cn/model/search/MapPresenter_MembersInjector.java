/*
 * Fills the four BasePresenter fields of a MapPresenter by handing each provider to the matching
 * static method of BasePresenter_MembersInjector. injectMembers throws NullPointerException for a
 * null presenter before touching any field, then sets the UI manager, user repository, order
 * repository and SP in that order.
 */
package jalvaro.cn.model.search;

import dagger.MembersInjector;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.base.BasePresenter_MembersInjector;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class MapPresenter_MembersInjector implements MembersInjector<MapPresenter> {
    private final Provider<HomeUIManager> homeUIManagerProvider;
  
  private final Provider<UserRepository> userRepositoryProvider;
  
  private final Provider<OrderRepository> orderRepositoryProvider;
  
  private final Provider<SP> spProvider;
  
  public MapPresenter_MembersInjector(Provider<HomeUIManager> p0, Provider<UserRepository> p1, Provider<OrderRepository> p2, Provider<SP> p3) {
    homeUIManagerProvider = p0;
    userRepositoryProvider = p1;
    orderRepositoryProvider = p2;
    spProvider = p3;
  }
  
  public static MembersInjector<MapPresenter> create(Provider<HomeUIManager> p0, Provider<UserRepository> p1, Provider<OrderRepository> p2, Provider<SP> p3) {
    return new MapPresenter_MembersInjector(p0, p1, p2, p3);
  }
  
  @Override
  public void injectMembers(MapPresenter instance) {
    if(instance == null) throw new NullPointerException("Cannot inject members into a null reference");
    // Each call receives the provider itself, not a value, so when get() is called is left to
    // BasePresenter_MembersInjector.
    BasePresenter_MembersInjector.injectMHomeUIManager(instance, homeUIManagerProvider);
    BasePresenter_MembersInjector.injectMUserRepository(instance, userRepositoryProvider);
    BasePresenter_MembersInjector.injectMOrderRepository(instance, orderRepositoryProvider);
    BasePresenter_MembersInjector.injectMSp(instance, spProvider);
  }
}
