/*
 * Fills BaseFragment's userRepository from a provider that is stored at construction and read on
 * every injection.
 */
package jalvaro.cn.common.base;

import dagger.MembersInjector;

import app.user.UserRepository;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  public BaseFragment_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new BaseFragment_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // A null fragment is rejected before the provider is read; the static injectUserRepository
    // below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Until this runs the field is null, and BaseFragment.skipLogin would throw when it calls
    // clearLogin.
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectUserRepository(
      BaseFragment instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
