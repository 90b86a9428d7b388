/*
 * Supplies the view held by UserInfoModule, which UserInfoComponentImpl passes to
 * UserInfoPresenterFactory as the presenter's view; every get calls provideView again and throws
 * NullPointerException if it returns null.
 */
package jalvaro.cn.model.menu.userinfo.userinfodetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoViewFactory implements Factory<UserInfoContract.UserInfoContractView> {
  private final UserInfoModule module;

  public UserInfoViewFactory(UserInfoModule module) {
    this.module = module;
  }

  @Override
  public UserInfoContract.UserInfoContractView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoContract.UserInfoContractView> create(UserInfoModule module) {
    return new UserInfoViewFactory(module);
  }
}
