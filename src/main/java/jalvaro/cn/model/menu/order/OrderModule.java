/*
 * Dagger module that keeps the view given to its constructor and provides it wherever
 * OrderViewContract is injected.
 */
package jalvaro.cn.model.menu.order;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderModule {
	private final OrderContract.OrderViewContract view;

	public OrderModule(OrderContract.OrderViewContract view) {
		this.view = view;
	}

	// presenter 中用到
	@Provides
	public OrderContract.OrderViewContract provideView() {
		return view;
	}
}
