/*
 * Creates InvitationPresenter instances for the component. get() builds a new presenter from the
 * current view and user repository, then runs the members injector on it so the BasePresenter
 * fields are set before the presenter is returned. Nothing is cached, so every get() call yields a
 * separate presenter with its own freshly injected base fields.
 */
package jalvaro.cn.model.invatation;

import app.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InvitationPresenter_Factory implements Factory<InvitationPresenter> {
  private final MembersInjector<InvitationPresenter> presenterMembersInjector;

  private final Provider<InvitationContract.ViewContract> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public InvitationPresenter_Factory(
      MembersInjector<InvitationPresenter> presenterMembersInjector,
      Provider<InvitationContract.ViewContract> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.presenterMembersInjector = presenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public InvitationPresenter get() {
    // Construction comes first and field injection second, so base fields are not yet set while
    // the constructor runs.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new InvitationPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<InvitationPresenter> create(
      MembersInjector<InvitationPresenter> presenterMembersInjector,
      Provider<InvitationContract.ViewContract> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new InvitationPresenter_Factory(
        presenterMembersInjector, viewProvider, userRepositoryProvider);
  }
}
