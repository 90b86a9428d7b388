/*
 * Declares the page-scoped component that draws on AppComponent and TrafficViolationsModule and
 * offers one injection method for each of the three violation list fragments.
 */
package app.violations.list;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.PageScope;
import jalvaro.cn.model.menu.trafficviolations.index.TrafficViolationsModule;

@PageScope
@Component(
        dependencies = {AppComponent.class},
        modules = {TrafficViolationsModule.class}
)
public interface ViolationComponent {
    void injectUntreated(UntreatedFragment fragment);
    void injectDelayed(DelayedFragment fragment);
    void injectProcessed(ProcessedFragment fragment);
}
