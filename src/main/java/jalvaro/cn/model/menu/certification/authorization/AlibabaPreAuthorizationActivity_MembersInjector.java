/*
 * Fills the activity's presenter field from a provider;
 * DaggerAlibabaPreAuthorizationComponent.inject runs it.
 */
package jalvaro.cn.model.menu.certification.authorization;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlibabaPreAuthorizationActivity_MembersInjector implements MembersInjector<AlibabaPreAuthorizationActivity> {
  private final Provider<AlibabaPreAuthorizationPresenter> presenterProvider;

  public AlibabaPreAuthorizationActivity_MembersInjector(Provider<AlibabaPreAuthorizationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AlibabaPreAuthorizationActivity> create(Provider<AlibabaPreAuthorizationPresenter> presenterProvider) {
    return new AlibabaPreAuthorizationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AlibabaPreAuthorizationActivity instance) {
    // A null target fails at once with a clear message, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get once per injection; with the presenter factory behind it, each activity receives a
    // new presenter.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form for callers that hold only a provider; unlike injectMembers it has no null check.
   */
  public static void injectPresenter(AlibabaPreAuthorizationActivity instance,
      Provider<AlibabaPreAuthorizationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
