/*
 * Supplies the Context binding by calling provideContext on the held BindMobileModule each time
 * get is called.
 */
package jalvaro.cn.model.menu.userinfo.bindphone;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindMobileModule_ProvideContextFactory implements Factory<Context> {
  private final BindMobileModule module;

  public BindMobileModule_ProvideContextFactory(BindMobileModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // A null context from the module throws a NullPointerException with the given message instead
    // of reaching the presenter.
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(BindMobileModule module) {
    return new BindMobileModule_ProvideContextFactory(module);
  }
}
