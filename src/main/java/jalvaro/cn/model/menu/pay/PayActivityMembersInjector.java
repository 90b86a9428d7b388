/*
 * Fills a PayActivity's presenter and accountManager fields from two providers, either both at
 * once through injectMembers or one at a time through the static helpers. The value assigned is
 * whatever each provider's get returns at that moment, so whether the activity shares an instance
 * depends on how the provider is scoped.
 */
package jalvaro.cn.model.menu.pay;

import dagger.MembersInjector;

import app.user.UserRepository;

import javax.inject.Provider;

public final class PayActivityMembersInjector implements MembersInjector<PayActivity> {
  private final Provider<PayPresenterImpl> presenterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PayActivityMembersInjector(Provider<PayPresenterImpl> presenterProvider, Provider<UserRepository> userRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<PayActivity> create(Provider<PayPresenterImpl> presenterProvider, Provider<UserRepository> userRepositoryProvider) {
    return new PayActivityMembersInjector(presenterProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(PayActivity instance) {
    // Checks for null first so the failure carries a clear message before either provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.accountManager = userRepositoryProvider.get();
  }

  /**
   * The static helpers set a single field without building an injector; they skip the null check,
   * so a null instance fails on the field write instead.
   */
  public static void injectPresenter(PayActivity instance, Provider<PayPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectUserRepository(PayActivity instance,
      Provider<UserRepository> userRepositoryProvider) {
    instance.accountManager = userRepositoryProvider.get();
  }
}
