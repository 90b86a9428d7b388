package jalvaro.cn.model.launch;

import c.k.e_2;
import c.k.i_2;

import app.user.UserRepository;

import javax.inject.Provider;

/**
 * Builds LaunchPresenter from the view and repository providers. Each get() call constructs a new
 * presenter.
 */
public final class LaunchPresenter_Factory implements e_2<LaunchPresenter> {
  private final c.e_2<LaunchPresenter> membersInjector;

  private final Provider<LaunchContract.LaunchView> viewProvider;

  private final Provider<UserRepository> repositoryProvider;

  public LaunchPresenter_Factory(
      c.e_2<LaunchPresenter> membersInjector,
      Provider<LaunchContract.LaunchView> viewProvider,
      Provider<UserRepository> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LaunchPresenter get() {
    // Constructor arguments are resolved from the providers first. The new instance is then handed
    // to i_2.a together with membersInjector, and that result is returned.
    return i_2.a(
        membersInjector,
        new LaunchPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static e_2<LaunchPresenter> create(
      c.e_2<LaunchPresenter> membersInjector,
      Provider<LaunchContract.LaunchView> viewProvider,
      Provider<UserRepository> repositoryProvider) {
    return new LaunchPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
