/*
 * Dagger members injector for H5Activity. It fills the activity's userManager field with a
 * UserRepository taken from the stored provider. injectMembers rejects a null activity with a
 * NullPointerException. The static injectUserRepository does the same assignment for a
 * caller-supplied provider, without the null check.
 */
package jalvaro.cn.model.webview;

import app.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class H5Activity_MembersInjector implements MembersInjector<H5Activity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public H5Activity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<H5Activity> create(Provider<UserRepository> userRepositoryProvider) {
    return new H5Activity_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(H5Activity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = userRepositoryProvider.get();
  }

  public static void injectUserRepository(
      H5Activity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userManager = userRepositoryProvider.get();
  }
}
