/*
 * Declares the injector for both violation activities. It is built from TrafficViolationsModule
 * and an AppComponent whose services it reads, and the AppComponent must be passed to its builder.
 */
package jalvaro.cn.model.menu.trafficviolations.index;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;
import jalvaro.cn.model.menu.trafficviolations.detail.TrafficViolationsDetailsActivity;

@Component(
    dependencies = AppComponent.class,
    modules = TrafficViolationsModule.class
)
@AppScope
public interface TrafficViolationsComponent {
    void injectActivity(TrafficViolationsActivity activity);
    void injectDetailActivity(TrafficViolationsDetailsActivity activity);

}
