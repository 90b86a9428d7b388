/*
 * Supplies the Context from DrivingLicenseModule.provideContext() on each get() call. A null
 * result becomes a NullPointerException with an explicit message, so the module's context must be
 * non-null when the presenter is built.
 */
package jalvaro.cn.model.menu.certification.drive;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrivingLicenseModule_ProvideContextFactory implements Factory<Context> {
  private final DrivingLicenseModule module;

  public DrivingLicenseModule_ProvideContextFactory(DrivingLicenseModule module) {
    this.module = module;
  }

  public static Factory<Context> create(DrivingLicenseModule module) {
    return new DrivingLicenseModule_ProvideContextFactory(module);
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
