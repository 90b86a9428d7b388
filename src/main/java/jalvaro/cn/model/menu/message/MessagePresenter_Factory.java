package jalvaro.cn.model.menu.message;

import c.k.e_2;
import c.k.i_2;

import app.user.UserRepository;

import javax.inject.Provider;

/**
 * Builds a presenter with the view and repository passed to the constructor. The BasePresenter
 * fields are then handled through membersInjector.
 */
public final class MessagePresenter_Factory implements e_2<MessagePresenter> {
  private final c.e_2<MessagePresenter> membersInjector;

  private final Provider<MessageContract.View2> viewProvider;

  private final Provider<UserRepository> repositoryProvider;

  public MessagePresenter_Factory(
      c.e_2<MessagePresenter> membersInjector,
      Provider<MessageContract.View2> viewProvider,
      Provider<UserRepository> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MessagePresenter get() {
    return i_2.a(
        membersInjector, new MessagePresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static e_2<MessagePresenter> create(
      c.e_2<MessagePresenter> membersInjector,
      Provider<MessageContract.View2> viewProvider,
      Provider<UserRepository> repositoryProvider) {
    return new MessagePresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
