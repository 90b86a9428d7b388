/*
 * Fills BasePresenter's four injected fields from providers held since construction. injectMembers
 * rejects a null instance with NullPointerException, then reads each provider once, in this order:
 * home UI manager, user repository, order repository, SP. Each static injectX helper sets a single
 * field from its provider, with no null check.
 */
package jalvaro.cn.common.base;

import dagger.MembersInjector;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector implements MembersInjector<BasePresenter> {
  private final Provider<HomeUIManager> mHomeUIManagerProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<OrderRepository> mOrderRepositoryProvider;

  private final Provider<SP> mSpProvider;

  /**
   * Providers are stored, not resolved, so each injectMembers call asks them again and gets
   * whatever they return at that time.
   */
  public BasePresenter_MembersInjector(Provider<HomeUIManager> mHomeUIManagerProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<OrderRepository> mOrderRepositoryProvider, Provider<SP> mSpProvider) {
    this.mHomeUIManagerProvider = mHomeUIManagerProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mOrderRepositoryProvider = mOrderRepositoryProvider;
    this.mSpProvider = mSpProvider;
  }

  public static MembersInjector<BasePresenter> create(
      Provider<HomeUIManager> mHomeUIManagerProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<OrderRepository> mOrderRepositoryProvider, Provider<SP> mSpProvider) {
    return new BasePresenter_MembersInjector(
        mHomeUIManagerProvider, mUserRepositoryProvider, mOrderRepositoryProvider, mSpProvider);
  }

  @Override
  public void injectMembers(BasePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Until this runs the presenter's fields are null, and handling code 100001 in BasePresenter
    // would throw.
    instance.mHomeUIManager = mHomeUIManagerProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mOrderRepository = mOrderRepositoryProvider.get();
    instance.mSp = mSpProvider.get();
  }

  /**
   * Sets only mHomeUIManager and leaves the other three fields untouched.
   */
  public static void injectMHomeUIManager(
      BasePresenter instance, Provider<HomeUIManager> mHomeUIManagerProvider) {
    instance.mHomeUIManager = mHomeUIManagerProvider.get();
  }

  public static void injectMUserRepository(
      BasePresenter instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMOrderRepository(
      BasePresenter instance, Provider<OrderRepository> mOrderRepositoryProvider) {
    instance.mOrderRepository = mOrderRepositoryProvider.get();
  }

  public static void injectMSp(BasePresenter instance, Provider<SP> mSpProvider) {
    instance.mSp = mSpProvider.get();
  }
}
