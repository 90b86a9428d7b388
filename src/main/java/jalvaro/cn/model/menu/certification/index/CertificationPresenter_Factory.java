package jalvaro.cn.model.menu.certification.index;

import android.content.Context;

import c.k.e_2;
import c.k.i_2;

import app.user.UserRepository;

import javax.inject.Provider;

/**
 * Builds a presenter from the view, repository and context providers and hands it with
 * membersInjector to i_2.a.
 */
public final class CertificationPresenter_Factory implements e_2<CertificationPresenter> {
  private final c.e_2<CertificationPresenter> membersInjector;
  private final Provider<CertificationContract.View2> viewProvider;
  private final Provider<UserRepository> repositoryProvider;
  private final Provider<Context> contextProvider;
  public CertificationPresenter_Factory(c.e_2<CertificationPresenter> membersInjector, Provider<CertificationContract.View2> viewProvider, Provider<UserRepository> repositoryProvider, Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CertificationPresenter get() {
    // A new CertificationPresenter is constructed on every get(). Nothing here keeps an earlier
    // instance.
    return i_2.a(membersInjector, new CertificationPresenter(viewProvider.get(), repositoryProvider.get(), contextProvider.get()));
  }

  public static e_2<CertificationPresenter> create(c.e_2<CertificationPresenter> membersInjector, Provider<CertificationContract.View2> viewProvider, Provider<UserRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new CertificationPresenter_Factory(membersInjector, viewProvider, repositoryProvider, contextProvider);
  }
}
