package jalvaro.cn.model.menu.userinfo.userinfodetail;

import c.k.e_2;
import c.k.i_2;

import app.user.UserRepository;

import javax.inject.Provider;

/**
 * Each get() constructs a new UserInfoPresenter from the view and repository providers; no
 * instance is kept.
 */
public final class UserInfoPresenterFactory implements e_2<UserInfoPresenter> {
  private final c.e_2<UserInfoPresenter> membersInjector;

  private final Provider<UserInfoContract.UserInfoContractView> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UserInfoPresenterFactory(
      c.e_2<UserInfoPresenter> membersInjector,
      Provider<UserInfoContract.UserInfoContractView> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserInfoPresenter get() {
    // The new presenter is passed together with membersInjector, which fills the BasePresenter
    // fields.
    return i_2.a(
        membersInjector,
        new UserInfoPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static e_2<UserInfoPresenter> create(
      c.e_2<UserInfoPresenter> membersInjector,
      Provider<UserInfoContract.UserInfoContractView> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UserInfoPresenterFactory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
