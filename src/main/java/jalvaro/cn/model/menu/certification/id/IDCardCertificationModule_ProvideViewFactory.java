/*
 * Factory that asks an IDCardCertificationModule for its View2 on every get call, with no caching
 * between calls.
 */
package jalvaro.cn.model.menu.certification.id;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IDCardCertificationModule_ProvideViewFactory implements Factory<IDCardCertificationContract.View2> {
  private final IDCardCertificationModule module;

  public IDCardCertificationModule_ProvideViewFactory(IDCardCertificationModule module) {
    this.module = module;
  }

  @Override
  public IDCardCertificationContract.View2 get() {
    // If provideView returns null, Preconditions.checkNotNull throws NullPointerException with
    // this message, so a null view never reaches the presenter constructor.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDCardCertificationContract.View2> create(IDCardCertificationModule module) {
    return new IDCardCertificationModule_ProvideViewFactory(module);
  }
}
