/*
 * Supplies CertificationPresenter instances, building a new one on every get call.
 */
package jalvaro.cn.model.menu.certification.index;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.user.UserRepository;

import javax.inject.Provider;

/**
 * Builds a presenter from the view, repository and context providers and hands it with
 * membersInjector to MembersInjectors.injectMembers.
 */
public final class CertificationPresenter_Factory implements Factory<CertificationPresenter> {
  /**
   * Sets the presenter fields that the constructor does not take, after the constructor has run.
   */
  private final dagger.MembersInjector<CertificationPresenter> membersInjector;
  private final Provider<CertificationContract.View2> viewProvider;
  private final Provider<UserRepository> repositoryProvider;
  private final Provider<Context> contextProvider;
  public CertificationPresenter_Factory(dagger.MembersInjector<CertificationPresenter> membersInjector, Provider<CertificationContract.View2> viewProvider, Provider<UserRepository> repositoryProvider, Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CertificationPresenter get() {
    // Nothing is cached here, so every get asks the three providers again and returns a separate
    // presenter.
    return MembersInjectors.injectMembers(membersInjector, new CertificationPresenter(viewProvider.get(), repositoryProvider.get(), contextProvider.get()));
  }

  /**
   * Same result as the constructor, returned as the Factory interface.
   */
  public static Factory<CertificationPresenter> create(dagger.MembersInjector<CertificationPresenter> membersInjector, Provider<CertificationContract.View2> viewProvider, Provider<UserRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new CertificationPresenter_Factory(membersInjector, viewProvider, repositoryProvider, contextProvider);
  }
}
