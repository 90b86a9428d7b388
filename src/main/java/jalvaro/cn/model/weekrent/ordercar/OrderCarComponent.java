/*
 * Graph for the order-car screen, built from OrderCarModule and AppComponent, that fills an
 * OrderCarActivity.
 */
package jalvaro.cn.model.weekrent.ordercar;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

@AppScope
@Component(modules = OrderCarModule.class, dependencies = AppComponent.class)
public interface OrderCarComponent {
    void inject(OrderCarActivity orderCarActivity);
}
