/*
 * Fills the dependencies SettingPresenter gets from BasePresenter. injectMembers rejects a null
 * instance, then hands each of its four providers to the matching static helper on
 * BasePresenter_MembersInjector. It sets no field declared in SettingPresenter itself, so
 * SettingPresenter_Factory uses it only to complete the base class after the constructor has run.
 */
package jalvaro.cn.model.menu.setting;

import dagger.MembersInjector;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.base.BasePresenter_MembersInjector;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class SettingPresenter_MembersInjector implements MembersInjector<SettingPresenter> {
  private final Provider<HomeUIManager> getNavigatorProvider;

  private final Provider<UserRepository> getHttpServiceProvider;

  private final Provider<OrderRepository> getRepositoryProvider;

  private final Provider<SP> getSpProvider;

  public SettingPresenter_MembersInjector(
      Provider<HomeUIManager> getNavigatorProvider,
      Provider<UserRepository> getHttpServiceProvider,
      Provider<OrderRepository> getRepositoryProvider,
      Provider<SP> getSpProvider) {
    this.getNavigatorProvider = getNavigatorProvider;
    this.getHttpServiceProvider = getHttpServiceProvider;
    this.getRepositoryProvider = getRepositoryProvider;
    this.getSpProvider = getSpProvider;
  }

  public static MembersInjector<SettingPresenter> create(
      Provider<HomeUIManager> getNavigatorProvider,
      Provider<UserRepository> getHttpServiceProvider,
      Provider<OrderRepository> getRepositoryProvider,
      Provider<SP> getSpProvider) {
    return new SettingPresenter_MembersInjector(
        getNavigatorProvider, getHttpServiceProvider, getRepositoryProvider, getSpProvider);
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    // The null check happens once, before any helper is called, so a null instance fails before
    // any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Helpers run in the order HomeUIManager, UserRepository, OrderRepository, SP, and each
    // receives the provider itself rather than a resolved value.
    BasePresenter_MembersInjector.injectMHomeUIManager(instance, getNavigatorProvider);
    BasePresenter_MembersInjector.injectMUserRepository(instance, getHttpServiceProvider);
    BasePresenter_MembersInjector.injectMOrderRepository(instance, getRepositoryProvider);
    BasePresenter_MembersInjector.injectMSp(instance, getSpProvider);
  }
}
