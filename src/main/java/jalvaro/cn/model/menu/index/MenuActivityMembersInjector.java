/*
 * Fills a MenuActivity's presenter field with a MenuPresenter and its messageService field with a
 * UserRepository, pulling a value from each provider on every injection.
 */
package jalvaro.cn.model.menu.index;

import dagger.MembersInjector;

import app.user.UserRepository;

import javax.inject.Provider;

public final class MenuActivityMembersInjector implements MembersInjector<MenuActivity> {
  private final Provider<MenuPresenter> presenterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MenuActivityMembersInjector(
      Provider<MenuPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<MenuActivity> create(
      Provider<MenuPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MenuActivityMembersInjector(presenterProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(MenuActivity instance) {
    // A null activity fails here with NullPointerException before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.messageService = userRepositoryProvider.get();
  }

  /**
   * These static helpers each set one field from the given provider and skip the null check that
   * injectMembers makes.
   */
  public static void injectPresenter(MenuActivity instance, Provider<MenuPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectUserRepository(MenuActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.messageService = userRepositoryProvider.get();
  }
}
