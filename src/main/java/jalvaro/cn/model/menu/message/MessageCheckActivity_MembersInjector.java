/*
 * Copies a MessagePresenter and a UserRepository from their providers into MessageCheckActivity's
 * package-visible fields. DaggerMessageComponent creates this injector with its
 * messagePresenterProvider and loginProvider and calls injectMembers from inject.
 */
package jalvaro.cn.model.menu.message;

import dagger.MembersInjector;

import app.user.UserRepository;

import javax.inject.Provider;

public final class MessageCheckActivity_MembersInjector implements MembersInjector<MessageCheckActivity> {
  private final Provider<MessagePresenter> presenterProvider;

  private final Provider<UserRepository> userSessionProvider;

  public MessageCheckActivity_MembersInjector(Provider<MessagePresenter> presenterProvider,
      Provider<UserRepository> userSessionProvider) {
    this.presenterProvider = presenterProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<MessageCheckActivity> create(
      Provider<MessagePresenter> presenterProvider,
      Provider<UserRepository> userSessionProvider) {
    return new MessageCheckActivity_MembersInjector(presenterProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(MessageCheckActivity instance) {
    // A null activity throws NullPointerException before either provider is asked; each call takes
    // a fresh get() from both providers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.userSession = userSessionProvider.get();
  }

  /**
   * The static helpers set a single field and do no null check of the instance.
   */
  public static void injectPresenter(MessageCheckActivity instance,
      Provider<MessagePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectUserSession(MessageCheckActivity instance,
      Provider<UserRepository> userSessionProvider) {
    instance.userSession = userSessionProvider.get();
  }
}
