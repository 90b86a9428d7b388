/*
 * Declares the injector for the cash pledge screen, drawing shared objects from AppComponent and
 * screen-specific ones from CashPledgeModule.
 */
package jalvaro.cn.model.menu.certification.cash;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

@AppScope
@Component(dependencies = {AppComponent.class}, modules = {CashPledgeModule.class})
public interface CashPledgeComponent {
    void inject(CashPledgeActivity cashPledgeActivity);
}
