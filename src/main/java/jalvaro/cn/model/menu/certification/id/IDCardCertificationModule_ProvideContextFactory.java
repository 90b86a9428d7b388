package jalvaro.cn.model.menu.certification.id;

import android.content.Context;

import c.k.e_2;
import c.k.j_2;

public final class IDCardCertificationModule_ProvideContextFactory implements e_2<Context> {
  private final IDCardCertificationModule module;

  public IDCardCertificationModule_ProvideContextFactory(IDCardCertificationModule module) {
    this.module = module;
  }

  /**
   * Reads the module's context again on each get(). The message states that a null context is not
   * allowed here.
   */
  @Override
  public Context get() {
    return j_2.a(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static e_2<Context> create(IDCardCertificationModule module) {
    return new IDCardCertificationModule_ProvideContextFactory(module);
  }
}
