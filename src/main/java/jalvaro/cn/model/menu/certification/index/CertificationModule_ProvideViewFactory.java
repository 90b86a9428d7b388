/*
 * Factory that asks a CertificationModule for its View2 on every get call, without caching.
 */
package jalvaro.cn.model.menu.certification.index;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CertificationModule_ProvideViewFactory implements Factory<CertificationContract.View2> {
  private final CertificationModule module;

  public CertificationModule_ProvideViewFactory(CertificationModule module) {
    this.module = module;
  }

  @Override
  public CertificationContract.View2 get() {
    // A null from provideView makes checkNotNull throw NullPointerException with this message,
    // before the presenter is built.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CertificationContract.View2> create(CertificationModule module) {
    return new CertificationModule_ProvideViewFactory(module);
  }
}
