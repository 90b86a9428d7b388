package jalvaro.cn.model.menu.userinfo.userinfodetail;

import c.k.e_2;
import c.k.j_2;

/**
 * Supplies the module's view. The message marks a null from provideView as an error.
 */
public final class UserInfoViewFactory implements e_2<UserInfoContract.UserInfoContractView> {
  private final UserInfoModule module;

  public UserInfoViewFactory(UserInfoModule module) {
    this.module = module;
  }

  @Override
  public UserInfoContract.UserInfoContractView get() {
    return j_2.a(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static e_2<UserInfoContract.UserInfoContractView> create(UserInfoModule module) {
    return new UserInfoViewFactory(module);
  }
}
