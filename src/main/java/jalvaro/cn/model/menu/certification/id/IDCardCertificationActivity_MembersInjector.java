/*
 * Built by the component from the presenter provider. injectMembers throws on a null activity;
 * otherwise it asks the provider once and writes the result into the activity's package-private
 * presenter field. That field access is why this class sits in the same package.
 */
package jalvaro.cn.model.menu.certification.id;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter; each call builds a new presenter through the provider.
 */
public final class IDCardCertificationActivity_MembersInjector
    implements MembersInjector<IDCardCertificationActivity> {
  private final Provider<IDCardCertificationPresenter> presenterProvider;

  public IDCardCertificationActivity_MembersInjector(Provider<IDCardCertificationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IDCardCertificationActivity> create(
      Provider<IDCardCertificationPresenter> presenterProvider) {
    return new IDCardCertificationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IDCardCertificationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
