/*
 * Creates SettingPresenter instances in two steps. get() pulls one value from each of the five
 * providers into the constructor, then passes the new object through the members injector to fill
 * BasePresenter's fields. No instance is cached, so each get() yields a new presenter with freshly
 * resolved dependencies, and create is a static shortcut for the constructor.
 */
package jalvaro.cn.model.menu.setting;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  /**
   * Runs after construction, so the constructor cannot rely on BasePresenter's injected fields
   * being set.
   */
  private final MembersInjector<SettingPresenter> settingPresenterMembersInjector;

  private final Provider<SettingContract.View2> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<HomeUIManager> homeUIManagerProvider;

  private final Provider<Context> contextProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<SettingContract.View2> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<Context> contextProvider) {
    this.settingPresenterMembersInjector = settingPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.homeUIManagerProvider = homeUIManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingPresenter get() {
    // MembersInjectors.injectMembers applies the injector to the instance and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        settingPresenterMembersInjector,
        new SettingPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            homeUIManagerProvider.get(),
            contextProvider.get()));
  }

  /**
   * Parameters are positional, and DaggerSettingComponent passes its providers in exactly this
   * order, so reordering them here would mismatch that call.
   */
  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<SettingContract.View2> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<Context> contextProvider) {
    return new SettingPresenter_Factory(
        settingPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        homeUIManagerProvider,
        contextProvider);
  }
}
