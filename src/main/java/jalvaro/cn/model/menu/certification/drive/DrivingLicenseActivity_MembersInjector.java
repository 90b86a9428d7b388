/*
 * Fills the repository and presenter fields of a DrivingLicenseActivity from two Providers. It
 * calls get() on each provider at injection time, so every injection takes whatever instance the
 * provider yields then. The component builds one through create() and runs injectMembers once the
 * activity exists. The static inject methods each set a single field for callers that need only
 * one.
 */
package jalvaro.cn.model.menu.certification.drive;

import app.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrivingLicenseActivity_MembersInjector
    implements MembersInjector<DrivingLicenseActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DrivingLicensePresenter> presenterProvider;

  public DrivingLicenseActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<DrivingLicensePresenter> presenterProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DrivingLicenseActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<DrivingLicensePresenter> presenterProvider) {
    return new DrivingLicenseActivity_MembersInjector(userRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DrivingLicenseActivity instance) {
    // A null activity fails fast here, before either provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The repository is assigned before the presenter, and each assignment asks its provider
    // afresh rather than reusing an earlier value.
    instance.repository = userRepositoryProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectUserRepository(
      DrivingLicenseActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.repository = userRepositoryProvider.get();
  }

  public static void injectPresenter(
      DrivingLicenseActivity instance, Provider<DrivingLicensePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
