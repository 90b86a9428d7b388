/*
 * Declares the Dagger component that injects SettingActivity, combining SettingModule with the
 * objects AppComponent exposes, under AppScope.
 */
package jalvaro.cn.model.menu.setting;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

@AppScope
@Component(modules = {SettingModule.class},dependencies = {AppComponent.class})
public interface SettingComponent {

    void inject(SettingActivity settingActivity);

}
