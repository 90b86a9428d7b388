package jalvaro.cn.model.menu.userinfo.userinfodetail;

import c.b_2;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.scope.ActivityScope;

/**
 * Activity-scoped component that needs AppComponent and UserInfoModule and injects only
 * UserInfoActivity.
 */
@ActivityScope
@b_2(
  dependencies = AppComponent.class,
  modules = {UserInfoModule.class}
)
public interface UserInfoComponent {

    void inject(UserInfoActivity userInfoActivity);
}
