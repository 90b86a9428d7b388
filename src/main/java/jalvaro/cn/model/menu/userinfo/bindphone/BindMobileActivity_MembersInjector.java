/*
 * Assigns the presenter field of a BindMobileActivity from its provider, asking the provider for a
 * presenter once per injectMembers call.
 */
package jalvaro.cn.model.menu.userinfo.bindphone;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindMobileActivity_MembersInjector implements MembersInjector<BindMobileActivity> {
  private final Provider<BindMobilePresenter> presenterProvider;

  public BindMobileActivity_MembersInjector(Provider<BindMobilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BindMobileActivity instance) {
    // A null target is rejected with a NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<BindMobileActivity> create(
      Provider<BindMobilePresenter> presenterProvider) {
    return new BindMobileActivity_MembersInjector(presenterProvider);
  }

  /**
   * Static form that sets the same field from any provider, without the null check that
   * injectMembers performs.
   */
  public static void injectPresenter(
      BindMobileActivity instance, Provider<BindMobilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
