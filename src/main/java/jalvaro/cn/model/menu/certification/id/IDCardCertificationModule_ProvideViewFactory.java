package jalvaro.cn.model.menu.certification.id;

import c.k.e_2;
import c.k.j_2;

public final class IDCardCertificationModule_ProvideViewFactory implements e_2<IDCardCertificationContract.View2> {
  private final IDCardCertificationModule module;

  public IDCardCertificationModule_ProvideViewFactory(IDCardCertificationModule module) {
    this.module = module;
  }

  /**
   * Reads the module's view again on each get(). The message states that a null view is not
   * allowed from this provider.
   */
  @Override
  public IDCardCertificationContract.View2 get() {
    return j_2.a(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static e_2<IDCardCertificationContract.View2> create(IDCardCertificationModule module) {
    return new IDCardCertificationModule_ProvideViewFactory(module);
  }
}
