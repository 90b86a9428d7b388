/*
 * Builds LaunchPresenter instances for Dagger. Each get() pulls the view and the UserRepository
 * from their providers and calls the constructor. It then runs the members injector, so the fields
 * inherited from BasePresenter are filled before the presenter is returned. create is a static
 * shorthand for the constructor.
 */
package jalvaro.cn.model.launch;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.user.UserRepository;

import javax.inject.Provider;

public final class LaunchPresenter_Factory implements Factory<LaunchPresenter> {
  /**
   * Runs after construction; LaunchPresenter_MembersInjector shows the base-class fields it fills.
   */
  private final dagger.MembersInjector<LaunchPresenter> membersInjector;

  private final Provider<LaunchContract.LaunchView> viewProvider;

  /**
   * This is a separate lookup from the UserRepository provider that the members injector uses for
   * the base-class field.
   */
  private final Provider<UserRepository> repositoryProvider;

  public LaunchPresenter_Factory(
      dagger.MembersInjector<LaunchPresenter> membersInjector,
      Provider<LaunchContract.LaunchView> viewProvider,
      Provider<UserRepository> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LaunchPresenter get() {
    // Constructor arguments are resolved from the providers first. The new instance is then handed
    // to MembersInjectors.injectMembers together with membersInjector, and that result is returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new LaunchPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<LaunchPresenter> create(
      dagger.MembersInjector<LaunchPresenter> membersInjector,
      Provider<LaunchContract.LaunchView> viewProvider,
      Provider<UserRepository> repositoryProvider) {
    return new LaunchPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
