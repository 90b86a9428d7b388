/*
 * Declares the injector for UserInfoActivity, built from UserInfoModule and the app-wide
 * AppComponent that supplies the repositories.
 */
package jalvaro.cn.model.menu.userinfo.userinfodetail;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

@AppScope
@Component(
  dependencies = AppComponent.class,
  modules = {UserInfoModule.class}
)
public interface UserInfoComponent {

    void inject(UserInfoActivity userInfoActivity);
}
