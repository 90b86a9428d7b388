/*
 * Supplies the screen's view from DrivingLicenseModule.provideView() on each get() call. A null
 * result becomes a NullPointerException with an explicit message, so the module must hold a
 * non-null view when the presenter is built.
 */
package jalvaro.cn.model.menu.certification.drive;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrivingLicenseModule_ProvideViewFactory implements Factory<DrivingLicenseContract.View> {
  private final DrivingLicenseModule module;

  public DrivingLicenseModule_ProvideViewFactory(DrivingLicenseModule module) {
    this.module = module;
  }

  public static Factory<DrivingLicenseContract.View> create(DrivingLicenseModule module) {
    return new DrivingLicenseModule_ProvideViewFactory(module);
  }

  @Override
  public DrivingLicenseContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
