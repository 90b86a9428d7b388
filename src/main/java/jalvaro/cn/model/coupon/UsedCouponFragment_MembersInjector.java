/*
 * Fills the fragment's injected members. The user repository goes through
 * BaseFragment_MembersInjector for the inherited part, then the fragment's own presenter comes
 * from presenterProvider. DaggerCouponComponent creates this injector, and
 * UsedCouponFragment.onAttach reaches injectMembers through the component.
 */
package jalvaro.cn.model.coupon;

import app.user.UserRepository;

import dagger.MembersInjector;

import jalvaro.cn.common.base.BaseFragment_MembersInjector;

import javax.inject.Provider;

public final class UsedCouponFragment_MembersInjector implements MembersInjector<UsedCouponFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CouponPresenterImpl> presenterProvider;

  public UsedCouponFragment_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CouponPresenterImpl> presenterProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UsedCouponFragment> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CouponPresenterImpl> presenterProvider) {
    return new UsedCouponFragment_MembersInjector(userRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UsedCouponFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class part goes first. presenterProvider.get() then builds a new presenter, because
    // the component's provider does not cache.
    BaseFragment_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter, with no null check and without the base-class member.
   */
  public static void injectPresenter(UsedCouponFragment instance,
      Provider<CouponPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
