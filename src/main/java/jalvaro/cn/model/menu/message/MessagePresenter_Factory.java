/*
 * Builds MessagePresenter instances for Dagger. get takes a view and a repository from their
 * providers and passes them to the constructor. It then runs the members injector on the new
 * object so the inherited BasePresenter fields are filled too. Each get call asks both providers
 * again, so whether instances are shared depends on those providers.
 */
package jalvaro.cn.model.menu.message;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.user.UserRepository;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final dagger.MembersInjector<MessagePresenter> membersInjector;

  private final Provider<MessageContract.View2> viewProvider;

  private final Provider<UserRepository> repositoryProvider;

  public MessagePresenter_Factory(
      dagger.MembersInjector<MessagePresenter> membersInjector,
      Provider<MessageContract.View2> viewProvider,
      Provider<UserRepository> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Constructor injection happens first and member injection second, so the base fields set by the
   * members injector are still unset while the constructor runs.
   */
  @Override
  public MessagePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MessagePresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<MessagePresenter> create(
      dagger.MembersInjector<MessagePresenter> membersInjector,
      Provider<MessageContract.View2> viewProvider,
      Provider<UserRepository> repositoryProvider) {
    return new MessagePresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
