/*
 * Factory that asks a CertificationModule for its Context on every get call, without caching.
 */
package jalvaro.cn.model.menu.certification.index;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CertificationModule_ProvideContextFactory implements Factory<Context> {
  private final CertificationModule module;

  public CertificationModule_ProvideContextFactory(CertificationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // A null from provideContext makes checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(CertificationModule module) {
    return new CertificationModule_ProvideContextFactory(module);
  }
}
