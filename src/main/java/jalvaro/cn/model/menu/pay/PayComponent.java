/*
 * Component that injects PayActivity, combining PayModule's bindings with those exposed by
 * AppComponent, under AppScope.
 */
package jalvaro.cn.model.menu.pay;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

@Component(dependencies = AppComponent.class, modules = PayModule.class)
@AppScope
public interface PayComponent {
    void inject(PayActivity activity);
}
