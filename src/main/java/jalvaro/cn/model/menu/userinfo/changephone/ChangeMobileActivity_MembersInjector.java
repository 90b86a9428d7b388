/*
 * Sets the activity's presenter field from a provider. The component supplies the presenter
 * factory's provider, which builds a new presenter on each get, so every injection gets a fresh
 * presenter.
 */
package jalvaro.cn.model.menu.userinfo.changephone;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeMobileActivity_MembersInjector implements MembersInjector<ChangeMobileActivity> {
  private final Provider<ChangeMobilePresenter> presenterProvider;

  public ChangeMobileActivity_MembersInjector(
      Provider<ChangeMobilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangeMobileActivity> create(
      Provider<ChangeMobilePresenter> presenterProvider) {
    return new ChangeMobileActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangeMobileActivity instance) {
    // A null activity fails fast with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ChangeMobileActivity instance, Provider<ChangeMobilePresenter> presenterProvider) {
    // Static form of the same assignment, for callers that hold only a provider.
    instance.presenter = presenterProvider.get();
  }
}
