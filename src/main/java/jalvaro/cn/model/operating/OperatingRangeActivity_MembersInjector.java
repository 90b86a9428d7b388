/*
 * Sets the presenter field of an OperatingRangeActivity from a provider, pulling a new presenter
 * on every injectMembers or injectPresenter call.
 */
package jalvaro.cn.model.operating;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OperatingRangeActivity_MembersInjector implements MembersInjector<OperatingRangeActivity> {
  private final Provider<OperatingRangePresenter> presenterProvider;

  public OperatingRangeActivity_MembersInjector(Provider<OperatingRangePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OperatingRangeActivity> create(
      Provider<OperatingRangePresenter> presenterProvider) {
    return new OperatingRangeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OperatingRangeActivity instance) {
    // A null activity throws before the provider runs, so no presenter is built for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check of its own.
   */
  public static void injectPresenter(OperatingRangeActivity instance,
      Provider<OperatingRangePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
