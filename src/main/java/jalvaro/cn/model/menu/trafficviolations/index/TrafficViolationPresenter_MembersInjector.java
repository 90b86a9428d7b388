/*
 * Fills the four fields a TrafficViolationPresenter inherits from BasePresenter, handing each
 * assignment to BasePresenter_MembersInjector together with the matching provider. The presenter's
 * factory calls injectMembers on each new instance, so these fields are set only after the
 * constructor has returned.
 */
package jalvaro.cn.model.menu.trafficviolations.index;

import dagger.MembersInjector;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.base.BasePresenter_MembersInjector;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class TrafficViolationPresenter_MembersInjector implements MembersInjector<TrafficViolationPresenter> {
    private final Provider<HomeUIManager> homeUIManagerProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<OrderRepository> orderRepositoryProvider;

    private final Provider<SP> spProvider;

    public TrafficViolationPresenter_MembersInjector(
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
    public void injectMembers(TrafficViolationPresenter instance) {
        // A null instance fails at once with a NullPointerException, before any provider is
        // touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each helper receives the provider itself rather than a resolved value, so the call to
        // get happens inside BasePresenter_MembersInjector.
        BasePresenter_MembersInjector.injectMHomeUIManager(instance, homeUIManagerProvider);
        BasePresenter_MembersInjector.injectMUserRepository(instance, userRepositoryProvider);
        BasePresenter_MembersInjector.injectMOrderRepository(instance, orderRepositoryProvider);
        BasePresenter_MembersInjector.injectMSp(instance, spProvider);
    }

    /**
     * Only stores the providers. No value is requested from them until injectMembers runs on an
     * instance.
     */
    public static MembersInjector<TrafficViolationPresenter> create(
            Provider<HomeUIManager> homeUIManagerProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<OrderRepository> orderRepositoryProvider,
            Provider<SP> spProvider) {
        return new TrafficViolationPresenter_MembersInjector(
                homeUIManagerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);
    }
}
