/*
 * Dagger component that injects LaunchActivity from LaunchModule plus the bindings AppComponent
 * exposes, under AppScope.
 */
package jalvaro.cn.model.launch;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

@AppScope
@Component(
    dependencies = {
        AppComponent.class
    },
    modules = {
            LaunchModule.class
    }
)
public interface LaunchComponent {
    void inject(LaunchActivity activity);
}
