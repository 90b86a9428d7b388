package jalvaro.cn.model.launch;

import c.b_2;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

/**
 * Takes shared services from AppComponent and the view from LaunchModule. inject is its only entry
 * point.
 */
@AppScope
@b_2(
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
