/*
 * Dagger component injecting ChangeMobileActivity from AppComponent plus ChangeMobileModule, under
 * AppScope.
 */
package jalvaro.cn.model.menu.userinfo.changephone;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

@Component(dependencies = AppComponent.class, modules = ChangeMobileModule.class)
@AppScope
public interface ChangeMobileActivityComponent {
  void inject(ChangeMobileActivity instance);
}
