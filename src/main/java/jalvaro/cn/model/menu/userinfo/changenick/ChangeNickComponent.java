package jalvaro.cn.model.menu.userinfo.changenick;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

/**
 * Declares the nickname screen's graph, built on AppComponent plus ChangeNickModule, with one
 * method that injects ChangeNickActivity.
 */
@AppScope
@Component(dependencies = AppComponent.class, modules = ChangeNickModule.class)
public interface ChangeNickComponent {

    void inject(ChangeNickActivity activity);
}
