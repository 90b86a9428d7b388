/*
 * Sets LaunchActivity's three injected fields, SP, presenter and user repository, by calling get()
 * on the matching provider at injection time. injectMembers fills all three and rejects a null
 * activity. Each static inject method sets a single field without the null check.
 * LaunchComponentImpl creates this injector and calls injectMembers from its inject method.
 */
package jalvaro.cn.model.launch;

import dagger.MembersInjector;

import app.user.UserRepository;

import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class LaunchActivityMembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<SP> spProvider;

  private final Provider<LaunchPresenter> presenterProvider;

  private final Provider<UserRepository> loginManagerProvider;

  public LaunchActivityMembersInjector(
      Provider<SP> spProvider,
      Provider<LaunchPresenter> presenterProvider,
      Provider<UserRepository> loginManagerProvider) {
    this.spProvider = spProvider;
    this.presenterProvider = presenterProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<LaunchActivity> create(
      Provider<SP> spProvider,
      Provider<LaunchPresenter> presenterProvider,
      Provider<UserRepository> loginManagerProvider) {
    return new LaunchActivityMembersInjector(spProvider, presenterProvider, loginManagerProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    // The null check fails fast with a clear message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sp = spProvider.get();
    instance.presenter = presenterProvider.get();
    instance.loginManager = loginManagerProvider.get();
  }

  /**
   * Sets only sp. The activity's other fields stay as they were.
   */
  public static void injectSp(LaunchActivity instance, Provider<SP> spProvider) {
    instance.sp = spProvider.get();
  }

  public static void injectPresenter(LaunchActivity instance, Provider<LaunchPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectLoginManager(LaunchActivity instance, Provider<UserRepository> loginManagerProvider) {
    instance.loginManager = loginManagerProvider.get();
  }
}
