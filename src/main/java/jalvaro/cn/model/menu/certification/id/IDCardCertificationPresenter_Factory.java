/*
 * Supplies IDCardCertificationPresenter instances, building a new one on every get call.
 */
package jalvaro.cn.model.menu.certification.id;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.user.UserRepository;

import javax.inject.Provider;

/**
 * Builds a presenter from the view, repository and context providers, in that order, and hands it
 * with membersInjector to MembersInjectors.injectMembers.
 */
public final class IDCardCertificationPresenter_Factory implements Factory<IDCardCertificationPresenter> {
  /**
   * Sets the presenter fields that the constructor does not take. This runs after construction,
   * inside MembersInjectors.injectMembers.
   */
  private final dagger.MembersInjector<IDCardCertificationPresenter> membersInjector;
  private final Provider<IDCardCertificationContract.View2> viewProvider;
  private final Provider<UserRepository> repositoryProvider;
  private final Provider<Context> contextProvider;
  public IDCardCertificationPresenter_Factory(dagger.MembersInjector<IDCardCertificationPresenter> membersInjector, Provider<IDCardCertificationContract.View2> viewProvider, Provider<UserRepository> repositoryProvider, Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IDCardCertificationPresenter get() {
    // Nothing is cached here, so two get calls return two separate presenters, each with its own
    // members injected.
    return MembersInjectors.injectMembers(membersInjector, new IDCardCertificationPresenter(viewProvider.get(), repositoryProvider.get(), contextProvider.get()));
  }

  /**
   * Same result as the constructor, but returned as the Factory interface.
   */
  public static Factory<IDCardCertificationPresenter> create(dagger.MembersInjector<IDCardCertificationPresenter> membersInjector, Provider<IDCardCertificationContract.View2> viewProvider, Provider<UserRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new IDCardCertificationPresenter_Factory(membersInjector, viewProvider, repositoryProvider, contextProvider);
  }
}
