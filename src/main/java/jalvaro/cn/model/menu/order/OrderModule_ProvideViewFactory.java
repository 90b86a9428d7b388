/*
 * Returns the view from OrderModule.provideView on each get call. Because the provider method is
 * not marked @Nullable, a null view throws an exception with the given message instead of being
 * handed on.
 */
package jalvaro.cn.model.menu.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderModule_ProvideViewFactory implements Factory<OrderContract.OrderViewContract> {
	private final OrderModule module;

	public OrderModule_ProvideViewFactory(OrderModule module) {
		this.module = module;
	}

	@Override
	public OrderContract.OrderViewContract get() {
		return Preconditions.checkNotNull(
				module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<OrderContract.OrderViewContract> create(OrderModule module) {
		return new OrderModule_ProvideViewFactory(module);
	}
}
