/*
 * Fills SettingActivity's three @Inject fields from providers. injectMembers rejects a null
 * instance, then calls each provider's get() once, in the order presenter, userRepository, sp.
 * Each static inject helper sets a single field from the given provider and skips the null check.
 */
package jalvaro.cn.model.menu.setting;

import dagger.MembersInjector;

import app.user.UserRepository;

import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  /**
   * Providers are stored unresolved, and nothing is fetched until injectMembers runs.
   */
  private final Provider<SettingPresenter> presenterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SP> spProvider;

  public SettingActivity_MembersInjector(
      Provider<SettingPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SP> spProvider) {
    this.presenterProvider = presenterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.spProvider = spProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<SettingPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SP> spProvider) {
    return new SettingActivity_MembersInjector(presenterProvider, userRepositoryProvider, spProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() is made for each injection, so with DaggerSettingComponent's uncached factory
    // every injected activity receives its own SettingPresenter.
    instance.presenter = presenterProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.sp = spProvider.get();
  }

  /**
   * Passing a null instance here throws a plain NullPointerException on the field write.
   */
  public static void injectPresenter(
      SettingActivity instance, Provider<SettingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectUserRepository(
      SettingActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectSp(SettingActivity instance, Provider<SP> spProvider) {
    instance.sp = spProvider.get();
  }
}
