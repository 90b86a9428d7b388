/*
 * Supplies the ChangeMobileContract.View2 binding by asking the held BindMobileModule for its view
 * on every get call.
 */
package jalvaro.cn.model.menu.userinfo.bindphone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jalvaro.cn.model.menu.userinfo.changephone.ChangeMobileContract;

public final class BindMobileModule_ProvideViewFactory implements Factory<ChangeMobileContract.View2> {
  private final BindMobileModule module;

  public BindMobileModule_ProvideViewFactory(BindMobileModule module) {
    this.module = module;
  }

  @Override
  public ChangeMobileContract.View2 get() {
    // The result is not cached; each call reads the module again, and a null view fails with a
    // NullPointerException carrying the @Provides message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangeMobileContract.View2> create(BindMobileModule module) {
    return new BindMobileModule_ProvideViewFactory(module);
  }
}
