/*
 * Builds a new DrivingLicensePresenter on every get() call. It reads the view, UserRepository and
 * Context from their providers for the constructor, then runs the members injector over the result
 * so the BasePresenter fields are set too. Constructor injection comes first and field injection
 * second, so those fields are not yet set while the constructor runs.
 */
package jalvaro.cn.model.menu.certification.drive;

import android.content.Context;

import app.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DrivingLicensePresenter_Factory implements Factory<DrivingLicensePresenter> {
  private final MembersInjector<DrivingLicensePresenter> drivingLicensePresenterMembersInjector;

  private final Provider<DrivingLicenseContract.View> viewProvider;

  private final Provider<UserRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  public DrivingLicensePresenter_Factory(
      MembersInjector<DrivingLicensePresenter> drivingLicensePresenterMembersInjector,
      Provider<DrivingLicenseContract.View> viewProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    this.drivingLicensePresenterMembersInjector = drivingLicensePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  public static Factory<DrivingLicensePresenter> create(
      MembersInjector<DrivingLicensePresenter> drivingLicensePresenterMembersInjector,
      Provider<DrivingLicenseContract.View> viewProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    return new DrivingLicensePresenter_Factory(
        drivingLicensePresenterMembersInjector, viewProvider, repositoryProvider, contextProvider);
  }

  @Override
  public DrivingLicensePresenter get() {
    // The injector is applied to the new presenter, and that same instance is what get() returns.
    return MembersInjectors.injectMembers(
        drivingLicensePresenterMembersInjector,
        new DrivingLicensePresenter(viewProvider.get(), repositoryProvider.get(), contextProvider.get()));
  }
}
