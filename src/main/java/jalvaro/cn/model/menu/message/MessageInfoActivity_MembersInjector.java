/*
 * Puts a MessagePresenter from the given provider into MessageInfoActivity's presenter field.
 * DaggerMessageComponent builds this injector from messagePresenterProvider and calls it from
 * inject(MessageInfoActivity).
 */
package jalvaro.cn.model.menu.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageInfoActivity_MembersInjector implements MembersInjector<MessageInfoActivity> {
  private final Provider<MessagePresenter> presenterProvider;

  public MessageInfoActivity_MembersInjector(Provider<MessagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageInfoActivity> create(Provider<MessagePresenter> presenterProvider) {
    return new MessageInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageInfoActivity instance) {
    // A null activity throws NullPointerException; every call takes a new get() from the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(MessageInfoActivity instance,
      Provider<MessagePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
