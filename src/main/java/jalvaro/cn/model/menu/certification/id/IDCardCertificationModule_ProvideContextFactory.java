/*
 * Factory that asks an IDCardCertificationModule for its Context on every get call, with no
 * caching between calls.
 */
package jalvaro.cn.model.menu.certification.id;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IDCardCertificationModule_ProvideContextFactory implements Factory<Context> {
  private final IDCardCertificationModule module;

  public IDCardCertificationModule_ProvideContextFactory(IDCardCertificationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // If provideContext returns null, Preconditions.checkNotNull throws NullPointerException with
    // this message, so a null Context never reaches its consumers.
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(IDCardCertificationModule module) {
    return new IDCardCertificationModule_ProvideContextFactory(module);
  }
}
