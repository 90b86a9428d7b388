/*
 * Fills a ReservCompletePresenter's inherited fields after it is constructed. It holds four
 * providers, for the home UI manager, the user repository, the order repository and SP.
 * injectMembers passes each of them, in that order, to the matching static method of
 * BasePresenter_MembersInjector.
 */
package jalvaro.cn.model.weekrent.reservecomplete;

import dagger.MembersInjector;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.base.BasePresenter_MembersInjector;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class ReservCompletePresenterMembersInjector implements MembersInjector<ReservCompletePresenter> {
    /**
     * Kept as providers, not resolved values; they are handed on unchanged.
     */
    private final Provider<HomeUIManager> homeUIManagerProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;
    private final Provider<SP> spProvider;
    public ReservCompletePresenterMembersInjector(Provider<HomeUIManager> homeUIManagerProvider,
                                                         Provider<UserRepository> userRepositoryProvider,
                                                         Provider<OrderRepository> orderRepositoryProvider,
                                                         Provider<SP> spProvider) {
        this.homeUIManagerProvider = homeUIManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.spProvider = spProvider;
    }

    @Override
    public void injectMembers(ReservCompletePresenter instance) {
        // A null instance fails at once with NullPointerException, before any provider is passed
        // on.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider itself is passed rather than its value, so the called method decides when
        // to resolve it.
        BasePresenter_MembersInjector.injectMHomeUIManager(instance, homeUIManagerProvider);
        BasePresenter_MembersInjector.injectMUserRepository(instance, userRepositoryProvider);
        BasePresenter_MembersInjector.injectMOrderRepository(instance, orderRepositoryProvider);
        BasePresenter_MembersInjector.injectMSp(instance, spProvider);
    }

    /**
     * Static shortcut for the constructor that returns the MembersInjector interface type.
     */
    public static MembersInjector<ReservCompletePresenter> create(Provider<HomeUIManager> homeUIManagerProvider,
                                                      Provider<UserRepository> userRepositoryProvider,
                                                      Provider<OrderRepository> orderRepositoryProvider,
                                                      Provider<SP> spProvider) {
        return new ReservCompletePresenterMembersInjector(homeUIManagerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);
    }
}
