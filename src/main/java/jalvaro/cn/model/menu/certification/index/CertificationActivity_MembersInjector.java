/*
 * Fills the repository and presenter fields of CertificationActivity from two providers. The
 * fields are written directly, so they must stay visible to this package.
 */
package jalvaro.cn.model.menu.certification.index;

import dagger.MembersInjector;

import app.user.UserRepository;

import javax.inject.Provider;

public final class CertificationActivity_MembersInjector implements MembersInjector<CertificationActivity> {
  private final Provider<UserRepository> repositoryProvider;
  private final Provider<CertificationPresenter> presenterProvider;
  public CertificationActivity_MembersInjector(Provider<UserRepository> repositoryProvider, Provider<CertificationPresenter> presenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CertificationActivity instance) {
    // A null activity is rejected here, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on each provider once per injection. If the provider does not cache, each call
    // yields a new object.
    instance.repository = repositoryProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<CertificationActivity> create(Provider<UserRepository> repositoryProvider, Provider<CertificationPresenter> presenterProvider) {
    return new CertificationActivity_MembersInjector(repositoryProvider, presenterProvider);
  }

  /**
   * Sets this one field by calling get on the provider once.
   */
  public static void injectRepository(CertificationActivity instance,
      Provider<UserRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }

  /**
   * Sets the presenter field alone by calling get on presenterProvider once.
   */
  public static void injectPresenter(CertificationActivity instance,
      Provider<CertificationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
