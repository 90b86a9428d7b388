/*
 * Wraps ChangeMobileModule.provideView as a Dagger factory whose provider becomes the presenter's
 * view argument. Each get calls the module and throws a NullPointerException if it returned null.
 */
package jalvaro.cn.model.menu.userinfo.changephone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeMobileModule_ProvideViewFactory implements Factory<ChangeMobileContract.View2> {
  private final ChangeMobileModule module;

  public ChangeMobileModule_ProvideViewFactory(ChangeMobileModule module) {
    this.module = module;
  }

  @Override
  public ChangeMobileContract.View2 get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangeMobileContract.View2> create(ChangeMobileModule module) {
    return new ChangeMobileModule_ProvideViewFactory(module);
  }
}
