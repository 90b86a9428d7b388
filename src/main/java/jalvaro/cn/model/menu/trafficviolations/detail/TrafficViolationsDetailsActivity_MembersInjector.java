/*
 * Sets the detail activity's presenter field from a Provider. injectMembers rejects a null
 * activity before it assigns the field, while the static injectPresenter assigns without that
 * check. DaggerTrafficViolationsComponent creates this injector with its presenter provider.
 */
package jalvaro.cn.model.menu.trafficviolations.detail;

import dagger.MembersInjector;

import jalvaro.cn.model.menu.trafficviolations.index.TrafficViolationPresenter;

import javax.inject.Provider;

public final class TrafficViolationsDetailsActivity_MembersInjector implements MembersInjector<TrafficViolationsDetailsActivity> {
  private final Provider<TrafficViolationPresenter> presenterProvider;

  public TrafficViolationsDetailsActivity_MembersInjector(Provider<TrafficViolationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrafficViolationsDetailsActivity> create(
      Provider<TrafficViolationPresenter> presenterProvider) {
    return new TrafficViolationsDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TrafficViolationsDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every call, so injecting twice may store a different presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(TrafficViolationsDetailsActivity instance,
      Provider<TrafficViolationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
