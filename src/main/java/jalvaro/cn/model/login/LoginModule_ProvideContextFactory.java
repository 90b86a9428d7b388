/*
 * Returns LoginModule's Context on each get() and fails through Preconditions.checkNotNull if the
 * module returns null; create wraps the constructor.
 */
package jalvaro.cn.model.login;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideContextFactory implements Factory<Context> {
  private final LoginModule module;

  public LoginModule_ProvideContextFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // A null Context fails here with this message, rather than reaching the classes it is injected
    // into.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(LoginModule module) {
    return new LoginModule_ProvideContextFactory(module);
  }
}
