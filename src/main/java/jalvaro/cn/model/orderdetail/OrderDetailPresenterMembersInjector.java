/*
 * Fills the BasePresenter fields of an OrderDetailPresenter with HomeUIManager, UserRepository,
 * OrderRepository and SP. Each field is set by handing its provider to
 * BasePresenter_MembersInjector. The providers are stored at creation and only read when
 * injectMembers runs.
 */
package jalvaro.cn.model.orderdetail;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import dagger.MembersInjector;

import jalvaro.cn.common.base.BasePresenter_MembersInjector;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class OrderDetailPresenterMembersInjector implements MembersInjector<OrderDetailPresenter> {
    private final Provider<HomeUIManager> homeUIManagerProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<OrderRepository> orderRepositoryProvider;

    private final Provider<SP> spProvider;

    public OrderDetailPresenterMembersInjector(
            Provider<HomeUIManager> homeUIManagerProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<OrderRepository> orderRepositoryProvider,
            Provider<SP> spProvider) {
        this.homeUIManagerProvider = homeUIManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.spProvider = spProvider;
    }

    public static MembersInjector<OrderDetailPresenter> create(
            Provider<HomeUIManager> homeUIManagerProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<OrderRepository> orderRepositoryProvider,
            Provider<SP> spProvider) {
        return new OrderDetailPresenterMembersInjector(
                homeUIManagerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);
    }

    @Override
    public void injectMembers(OrderDetailPresenter instance) {
        // A null presenter fails here, before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each helper is passed the provider itself, not a value, so the value is fetched when the
        // helper runs.
        BasePresenter_MembersInjector.injectMHomeUIManager(instance, homeUIManagerProvider);
        BasePresenter_MembersInjector.injectMUserRepository(instance, userRepositoryProvider);
        BasePresenter_MembersInjector.injectMOrderRepository(instance, orderRepositoryProvider);
        BasePresenter_MembersInjector.injectMSp(instance, spProvider);
    }
}
