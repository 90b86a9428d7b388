/*
 * Builds a new ChangeMobilePresenter on each get. It fetches the view and repository from their
 * providers, calls the constructor, then runs the members injector to fill the fields inherited
 * from BasePresenter. The component passes the same UserRepository provider here and to that
 * injector, so the repository reaches the presenter both as a constructor argument and as a base
 * field.
 */
package jalvaro.cn.model.menu.userinfo.changephone;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.user.UserRepository;

import javax.inject.Provider;

public final class ChangeMobilePresenter_Factory implements Factory<ChangeMobilePresenter> {
  private final MembersInjector<ChangeMobilePresenter> membersInjector;

  private final Provider<ChangeMobileContract.View2> viewProvider;

  private final Provider<UserRepository> repositoryProvider;

  public ChangeMobilePresenter_Factory(
      MembersInjector<ChangeMobilePresenter> membersInjector,
      Provider<ChangeMobileContract.View2> viewProvider,
      Provider<UserRepository> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangeMobilePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ChangeMobilePresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<ChangeMobilePresenter> create(
      MembersInjector<ChangeMobilePresenter> membersInjector,
      Provider<ChangeMobileContract.View2> viewProvider,
      Provider<UserRepository> repositoryProvider) {
    return new ChangeMobilePresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
