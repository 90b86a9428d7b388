package jalvaro.cn.model.menu.userinfo.userinfodetail;

import android.content.Context;

import c.k.e_2;
import c.k.j_2;

/**
 * Supplies the module's context. The message marks a null from provideContext as an error.
 */
public final class UserInfoContextFactory implements e_2<Context> {
  private final UserInfoModule module;

  public UserInfoContextFactory(UserInfoModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return j_2.a(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static e_2<Context> create(UserInfoModule module) {
    return new UserInfoContextFactory(module);
  }
}
