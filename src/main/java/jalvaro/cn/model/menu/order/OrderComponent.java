/*
 * Dagger component in AppScope that takes bindings from OrderModule and AppComponent and injects
 * them into the three order fragments.
 */
package jalvaro.cn.model.menu.order;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

@AppScope
@Component(modules = OrderModule.class, dependencies = AppComponent.class)
public interface OrderComponent {
	void injectResverFragment(OrderResverFragment orderActivity);

	void injectUnpaidFragment(OrderUnpaidFragment orderUnpaidFragment);

	void injectCompleteFragment(OrderCompleteFragment orderCompleteFragment);
}
