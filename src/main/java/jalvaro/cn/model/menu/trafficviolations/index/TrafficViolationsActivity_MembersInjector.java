/*
 * Sets TrafficViolationsActivity's presenter from a Provider. injectMembers rejects a null
 * activity with NullPointerException, while the static injectPresenter assigns without that check.
 * The component builds this injector with the presenter provider it also gives the detail
 * activity.
 */
package jalvaro.cn.model.menu.trafficviolations.index;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrafficViolationsActivity_MembersInjector implements MembersInjector<TrafficViolationsActivity> {
  private final Provider<TrafficViolationPresenter> presenterProvider;

  public TrafficViolationsActivity_MembersInjector(Provider<TrafficViolationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrafficViolationsActivity> create(
      Provider<TrafficViolationPresenter> presenterProvider) {
    return new TrafficViolationsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TrafficViolationsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get again on each injection, so a second injection may store a different presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(TrafficViolationsActivity instance,
      Provider<TrafficViolationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
