/*
 * Wraps ChangeMobileModule.provideContext as a Dagger factory. Each get calls the module again and
 * throws a NullPointerException with the given message if it returned null.
 */
package jalvaro.cn.model.menu.userinfo.changephone;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeMobileModule_ProvideContextFactory implements Factory<Context> {
  private final ChangeMobileModule module;

  public ChangeMobileModule_ProvideContextFactory(ChangeMobileModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ChangeMobileModule module) {
    return new ChangeMobileModule_ProvideContextFactory(module);
  }
}
