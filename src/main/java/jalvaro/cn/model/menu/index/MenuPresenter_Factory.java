/*
 * Creates a new MenuPresenter on every get. It takes the view, repository and Context from their
 * providers, constructs the presenter, then runs the members injector to set BasePresenter's
 * fields. Nothing is cached, so two calls to get return two separate presenters.
 */
package jalvaro.cn.model.menu.index;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.user.UserRepository;

import javax.inject.Provider;

public final class MenuPresenter_Factory implements Factory<MenuPresenter> {
  private final MembersInjector<MenuPresenter> presenterMembersInjector;

  private final Provider<MenuContract.View2> viewProvider;

  private final Provider<UserRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  public MenuPresenter_Factory(
      MembersInjector<MenuPresenter> presenterMembersInjector,
      Provider<MenuContract.View2> viewProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    this.presenterMembersInjector = presenterMembersInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MenuPresenter get() {
    // Arguments are pulled in the order view, repository, context. Injection runs only after
    // construction, so the injected base fields are still unset while the constructor body runs.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new MenuPresenter(viewProvider.get(), repositoryProvider.get(), contextProvider.get()));
  }

  public static Factory<MenuPresenter> create(
      MembersInjector<MenuPresenter> presenterMembersInjector,
      Provider<MenuContract.View2> viewProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    return new MenuPresenter_Factory(
        presenterMembersInjector, viewProvider, repositoryProvider, contextProvider);
  }
}
