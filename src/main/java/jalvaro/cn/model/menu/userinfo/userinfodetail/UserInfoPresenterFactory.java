/*
 * Creates a new UserInfoPresenter on every get: the constructor takes a view and a UserRepository
 * from their providers, then membersInjector fills the fields inherited from BasePresenter. create
 * is a static shorthand for the constructor, used by UserInfoComponentImpl.
 */
package jalvaro.cn.model.menu.userinfo.userinfodetail;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.user.UserRepository;

import javax.inject.Provider;

public final class UserInfoPresenterFactory implements Factory<UserInfoPresenter> {
  private final dagger.MembersInjector<UserInfoPresenter> membersInjector;

  private final Provider<UserInfoContract.UserInfoContractView> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UserInfoPresenterFactory(
      dagger.MembersInjector<UserInfoPresenter> membersInjector,
      Provider<UserInfoContract.UserInfoContractView> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserInfoPresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that
    // instance, so the caller never receives a presenter with its BasePresenter fields unset.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UserInfoPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<UserInfoPresenter> create(
      dagger.MembersInjector<UserInfoPresenter> membersInjector,
      Provider<UserInfoContract.UserInfoContractView> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UserInfoPresenterFactory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
