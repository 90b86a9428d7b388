/*
 * Adapts the module's provideView into a provider that calls it on every get. A null view is
 * turned into a NullPointerException carrying the message below.
 */
package jalvaro.cn.model.orderdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDetailModuleProvideViewFactory implements Factory<OrderDetailContract.View2> {
    private final OrderDetailModule module;

    public OrderDetailModuleProvideViewFactory(OrderDetailModule module) {
        this.module = module;
    }

    @Override
    public OrderDetailContract.View2 get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The module is stored as given and is only read when get runs.
     */
    public static Factory<OrderDetailContract.View2> create(OrderDetailModule module) {
        return new OrderDetailModuleProvideViewFactory(module);
    }
}
