package jalvaro.cn.model.login;

import c.k.e_2;
import c.k.j_2;

/**
 * Creates no view. Each get() returns the LoginView the module was built with.
 */
public final class LoginModule_ProvideViewFactory
    implements e_2<LoginContract.LoginView> {
  private final LoginModule module;

  public LoginModule_ProvideViewFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginContract.LoginView get() {
    // Going by the message, provideView must never return null here.
    return j_2.a(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static e_2<LoginContract.LoginView> create(LoginModule module) {
    return new LoginModule_ProvideViewFactory(module);
  }
}
