/*
 * Dagger members injector that sets CarPointListActivity's presenter field from the stored
 * provider. injectMembers throws NullPointerException for a null activity. The static
 * injectPresenter performs the same assignment for a given provider, without that check.
 */
package jalvaro.cn.model.weekrent.carpointlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarPointListActivity_MembersInjector implements MembersInjector<CarPointListActivity> {
  private final Provider<CarPointListPresenter> presenterProvider;

  public CarPointListActivity_MembersInjector(Provider<CarPointListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarPointListActivity> create(
      Provider<CarPointListPresenter> presenterProvider) {
    return new CarPointListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CarPointListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CarPointListActivity instance, Provider<CarPointListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
