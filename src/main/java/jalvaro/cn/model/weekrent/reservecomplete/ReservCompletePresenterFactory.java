/*
 * Produces ReservCompletePresenter instances on request. It holds a members injector and providers
 * for the view, the order repository and a context. get builds a new presenter from the current
 * provider values, hands it to MembersInjectors.injectMembers together with the injector, and
 * returns what that gives back.
 */
package jalvaro.cn.model.weekrent.reservecomplete;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.order.repository.OrderRepository;

import javax.inject.Provider;

public final class ReservCompletePresenterFactory implements Factory<ReservCompletePresenter> {
    /**
     * Applied to every new presenter through MembersInjectors after construction, for fields the
     * constructor does not take.
     */
    private final dagger.MembersInjector<ReservCompletePresenter> membersInjector;
    private final Provider<ReservCompleteContract.View2> viewProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;
    private final Provider<Context> contextProvider;
    /**
     * Only stores the injector and the providers; nothing is resolved until get is called.
     */
    public ReservCompletePresenterFactory(dagger.MembersInjector<ReservCompletePresenter> membersInjector,
                                                 Provider<ReservCompleteContract.View2> viewProvider,
                                                 Provider<OrderRepository> orderRepositoryProvider,
                                                 Provider<Context> contextProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public ReservCompletePresenter get() {
        // Every get builds a new presenter from the providers' current values and returns what
        // MembersInjectors.injectMembers gives for membersInjector and that presenter.
        return MembersInjectors.injectMembers(membersInjector, new ReservCompletePresenter(viewProvider.get(), orderRepositoryProvider.get(), contextProvider.get()));
    }

    /**
     * Static shortcut for the constructor that returns the Factory interface type.
     */
    public static Factory<ReservCompletePresenter> create(dagger.MembersInjector<ReservCompletePresenter> membersInjector,
                                                                Provider<ReservCompleteContract.View2> viewProvider,
                                                                Provider<OrderRepository> orderRepositoryProvider,
                                                                Provider<Context> contextProvider) {
        return new ReservCompletePresenterFactory(membersInjector, viewProvider, orderRepositoryProvider, contextProvider);
    }
}
