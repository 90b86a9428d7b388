/*
 * Builds CouponPresenterImpl instances in two steps. First it constructs one with a view and a
 * user repository from their providers, then it runs the members injector so the inherited
 * BasePresenter members are filled. Nothing is cached, so each get() yields a new presenter.
 */
package jalvaro.cn.model.coupon;

import app.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CouponPresenterImpl_Factory implements Factory<CouponPresenterImpl> {
  private final MembersInjector<CouponPresenterImpl> membersInjector;

  private final Provider<CouponContract.CouponView> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CouponPresenterImpl_Factory(
      MembersInjector<CouponPresenterImpl> membersInjector,
      Provider<CouponContract.CouponView> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CouponPresenterImpl get() {
    // Injection follows construction, so the inherited members are still unset while the
    // constructor runs; the constructor only stores its two arguments.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CouponPresenterImpl(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<CouponPresenterImpl> create(
      MembersInjector<CouponPresenterImpl> membersInjector,
      Provider<CouponContract.CouponView> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CouponPresenterImpl_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
