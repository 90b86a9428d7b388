/*
 * Builds a new OrderDetailPresenter on every get. The constructor takes the view and the
 * OrderRepository from their providers, and the members injector then fills the BasePresenter
 * fields. The presenter therefore receives OrderRepository twice, through separate provider gets.
 */
package jalvaro.cn.model.orderdetail;

import app.order.repository.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderDetailPresenterFactory implements Factory<OrderDetailPresenter> {
    private final MembersInjector<OrderDetailPresenter> presenterMembersInjector;

    private final Provider<OrderDetailContract.View2> viewProvider;

    private final Provider<OrderRepository> orderRepositoryProvider;

    public OrderDetailPresenterFactory(
            MembersInjector<OrderDetailPresenter> presenterMembersInjector,
            Provider<OrderDetailContract.View2> viewProvider,
            Provider<OrderRepository> orderRepositoryProvider) {
        this.presenterMembersInjector = presenterMembersInjector;
        this.viewProvider = viewProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    @Override
    public OrderDetailPresenter get() {
        // Construction must come before member injection; the new instance is passed to the
        // injector and then returned.
        return MembersInjectors.injectMembers(
                presenterMembersInjector,
                new OrderDetailPresenter(viewProvider.get(), orderRepositoryProvider.get()));
    }

    public static Factory<OrderDetailPresenter> create(
            MembersInjector<OrderDetailPresenter> presenterMembersInjector,
            Provider<OrderDetailContract.View2> viewProvider,
            Provider<OrderRepository> orderRepositoryProvider) {
        return new OrderDetailPresenterFactory(
                presenterMembersInjector, viewProvider, orderRepositoryProvider);
    }
}
