/*
 * Declares the component that injects an OperatingRangeActivity, taking its view from
 * OperatingModule and shared services from AppComponent.
 */
package jalvaro.cn.model.operating;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

@AppScope
@Component(modules = OperatingModule.class,dependencies = AppComponent.class)
public interface OperatingComponent {
    void inject(OperatingRangeActivity operatingRangeActivity);
}
