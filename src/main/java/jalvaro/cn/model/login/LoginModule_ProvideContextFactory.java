package jalvaro.cn.model.login;

import android.content.Context;

import c.k.e_2;
import c.k.j_2;

/**
 * Creates no Context. Each get() returns the one the module was built with.
 */
public final class LoginModule_ProvideContextFactory implements e_2<Context> {
  private final LoginModule module;

  public LoginModule_ProvideContextFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Going by the message, provideContext must never return null here.
    return j_2.a(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static e_2<Context> create(LoginModule module) {
    return new LoginModule_ProvideContextFactory(module);
  }
}
