package jalvaro.cn.model.menu.certification.index;

import android.content.Context;

import c.k.e_2;
import c.k.j_2;

public final class CertificationModule_ProvideContextFactory implements e_2<Context> {
  private final CertificationModule module;

  public CertificationModule_ProvideContextFactory(CertificationModule module) {
    this.module = module;
  }

  /**
   * Reads the module's context on each get(). The message states that a null context is not
   * allowed here.
   */
  @Override
  public Context get() {
    return j_2.a(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static e_2<Context> create(CertificationModule module) {
    return new CertificationModule_ProvideContextFactory(module);
  }
}
