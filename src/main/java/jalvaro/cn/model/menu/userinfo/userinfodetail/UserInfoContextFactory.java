/*
 * Supplies the Context held by UserInfoModule, calling provideContext on every get and throwing
 * NullPointerException if it returns null; create is a static shorthand for the constructor.
 */
package jalvaro.cn.model.menu.userinfo.userinfodetail;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoContextFactory implements Factory<Context> {
  private final UserInfoModule module;

  public UserInfoContextFactory(UserInfoModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(UserInfoModule module) {
    return new UserInfoContextFactory(module);
  }
}
