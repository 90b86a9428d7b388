/*
 * Sets the activity's presenter field from a provider, either through the MembersInjector instance
 * or through the static helper. Each call takes a new value from the provider.
 */
package jalvaro.cn.model.returncar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarReturnConfirmActivity_MembersInjector
    implements MembersInjector<CarReturnConfirmActivity> {
  private final Provider<CarReturnConfirmPresenter> presenterProvider;

  public CarReturnConfirmActivity_MembersInjector(
      Provider<CarReturnConfirmPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarReturnConfirmActivity> create(
      Provider<CarReturnConfirmPresenter> presenterProvider) {
    return new CarReturnConfirmActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CarReturnConfirmActivity instance) {
    // A null target fails at once with NullPointerException instead of leaving the field unset.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Does the same assignment as injectMembers but has no null check on the instance.
   */
  public static void injectPresenter(
      CarReturnConfirmActivity instance,
      Provider<CarReturnConfirmPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
