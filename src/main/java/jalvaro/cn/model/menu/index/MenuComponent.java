/*
 * Declares the menu screen's injector, built from AppComponent and MenuModule, whose only job is
 * filling a MenuActivity.
 */
package jalvaro.cn.model.menu.index;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

@Component(
    dependencies = {AppComponent.class},
    modules = {MenuModule.class}
)
@AppScope
public interface MenuComponent {
  void inject(MenuActivity target);
}
