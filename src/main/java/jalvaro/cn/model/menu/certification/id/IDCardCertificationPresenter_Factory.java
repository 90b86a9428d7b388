package jalvaro.cn.model.menu.certification.id;

import android.content.Context;

import c.k.e_2;
import c.k.i_2;

import app.user.UserRepository;

import javax.inject.Provider;

/**
 * Builds a presenter from the view, repository and context providers, in that order, and hands it
 * with membersInjector to i_2.a.
 */
public final class IDCardCertificationPresenter_Factory implements e_2<IDCardCertificationPresenter> {
  private final c.e_2<IDCardCertificationPresenter> membersInjector;
  private final Provider<IDCardCertificationContract.View2> viewProvider;
  private final Provider<UserRepository> repositoryProvider;
  private final Provider<Context> contextProvider;
  public IDCardCertificationPresenter_Factory(c.e_2<IDCardCertificationPresenter> membersInjector, Provider<IDCardCertificationContract.View2> viewProvider, Provider<UserRepository> repositoryProvider, Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IDCardCertificationPresenter get() {
    // A fresh presenter is constructed on every get(). Nothing here keeps an earlier instance.
    return i_2.a(membersInjector, new IDCardCertificationPresenter(viewProvider.get(), repositoryProvider.get(), contextProvider.get()));
  }

  public static e_2<IDCardCertificationPresenter> create(c.e_2<IDCardCertificationPresenter> membersInjector, Provider<IDCardCertificationContract.View2> viewProvider, Provider<UserRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new IDCardCertificationPresenter_Factory(membersInjector, viewProvider, repositoryProvider, contextProvider);
  }
}
