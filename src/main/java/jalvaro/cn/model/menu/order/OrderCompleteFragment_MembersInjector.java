/*
 * Fills the injected fields of an OrderCompleteFragment from two providers: the user repository
 * through the base-fragment injector, then the presenter. Each injection asks presenterProvider
 * for a presenter again.
 */
package jalvaro.cn.model.menu.order;

import dagger.MembersInjector;

import app.user.UserRepository;

import jalvaro.cn.common.base.BaseFragment_MembersInjector;

import javax.inject.Provider;

public final class OrderCompleteFragment_MembersInjector implements MembersInjector<OrderCompleteFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderPresenter> presenterProvider;

  public OrderCompleteFragment_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderPresenter> presenterProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderCompleteFragment> create(Provider<UserRepository> userRepositoryProvider,
      Provider<OrderPresenter> presenterProvider) {
    return new OrderCompleteFragment_MembersInjector(userRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OrderCompleteFragment instance) {
    // A null fragment is rejected with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set first, then the fragment's own presenter.
    BaseFragment_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the user repository untouched; there is no null check on
   * the instance here.
   */
  public static void injectPresenter(OrderCompleteFragment instance,
      Provider<OrderPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
