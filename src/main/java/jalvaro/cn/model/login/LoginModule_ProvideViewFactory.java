/*
 * Returns LoginModule's LoginView on each get() and fails through Preconditions.checkNotNull if
 * the module returns null; create wraps the constructor.
 */
package jalvaro.cn.model.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideViewFactory
    implements Factory<LoginContract.LoginView> {
  private final LoginModule module;

  public LoginModule_ProvideViewFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginContract.LoginView get() {
    // LoginModule returns the view given to its constructor, so a null view passed there surfaces
    // here as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.LoginView> create(LoginModule module) {
    return new LoginModule_ProvideViewFactory(module);
  }
}
