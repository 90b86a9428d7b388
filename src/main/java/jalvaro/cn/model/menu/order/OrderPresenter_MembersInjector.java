/*
 * Fills the four fields that an OrderPresenter inherits from BasePresenter, which are the home UI
 * manager, user repository, order repository and SP. Each is set through a static helper of
 * BasePresenter_MembersInjector. That helper is given the provider itself, not a value already
 * taken from it. The order repository set here is separate from the one that
 * OrderPresenter_Factory passes to OrderPresenter's constructor.
 */
package jalvaro.cn.model.menu.order;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import dagger.MembersInjector;

import jalvaro.cn.common.base.BasePresenter_MembersInjector;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class OrderPresenter_MembersInjector implements MembersInjector<OrderPresenter> {
    private final Provider<HomeUIManager> homeUIManagerProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;
    private final Provider<SP> spProvider;

    public OrderPresenter_MembersInjector(
            Provider<HomeUIManager> homeUIManagerProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<OrderRepository> orderRepositoryProvider,
            Provider<SP> spProvider) {
        this.homeUIManagerProvider = homeUIManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.spProvider = spProvider;
    }

    @Override
    public void injectMembers(OrderPresenter instance) {
        // Checked up front so that a null instance fails with a clear message before any helper
        // touches it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The four helpers run in a fixed order, and each one sets a single base field from its
        // provider.
        BasePresenter_MembersInjector.injectMHomeUIManager(instance, homeUIManagerProvider);
        BasePresenter_MembersInjector.injectMUserRepository(instance, userRepositoryProvider);
        BasePresenter_MembersInjector.injectMOrderRepository(instance, orderRepositoryProvider);
        BasePresenter_MembersInjector.injectMSp(instance, spProvider);
    }

    /**
     * Static shortcut that only passes the four providers on to the constructor.
     */
    public static MembersInjector<OrderPresenter> create(
            Provider<HomeUIManager> homeUIManagerProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<OrderRepository> orderRepositoryProvider,
            Provider<SP> spProvider) {
        return new OrderPresenter_MembersInjector(
                homeUIManagerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);
    }
}
