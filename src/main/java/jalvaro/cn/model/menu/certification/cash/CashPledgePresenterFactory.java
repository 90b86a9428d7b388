/*
 * Supplies CashPledgePresenter instances for dependency injection. Each get() takes a view, a
 * UserRepository and a Context from their providers, constructs a new presenter with them, and
 * runs the members injector on it before returning it. create is a static shortcut to the
 * constructor.
 */
package jalvaro.cn.model.menu.certification.cash;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.user.UserRepository;

import javax.inject.Provider;

public final class CashPledgePresenterFactory implements Factory<CashPledgePresenter> {
  private final MembersInjector<CashPledgePresenter> membersInjector;
  private final Provider<CashPledgeContract.CashPledgeView> viewProvider;
  private final Provider<UserRepository> repositoryProvider;
  private final Provider<Context> contextProvider;

  public CashPledgePresenterFactory(
      MembersInjector<CashPledgePresenter> membersInjector,
      Provider<CashPledgeContract.CashPledgeView> viewProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CashPledgePresenter get() {
    // Constructor arguments are supplied first and field injection runs second, so injected fields
    // are not yet set inside the presenter's constructor; each call builds a fresh presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CashPledgePresenter(viewProvider.get(), repositoryProvider.get(), contextProvider.get()));
  }

  public static Factory<CashPledgePresenter> create(
      MembersInjector<CashPledgePresenter> membersInjector,
      Provider<CashPledgeContract.CashPledgeView> viewProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    return new CashPledgePresenterFactory(membersInjector, viewProvider, repositoryProvider, contextProvider);
  }
}
