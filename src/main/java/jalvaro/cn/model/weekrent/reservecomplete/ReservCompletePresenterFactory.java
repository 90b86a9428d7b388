package jalvaro.cn.model.weekrent.reservecomplete;

import android.content.Context;

import c.k.e_2;
import c.k.i_2;

import app.order.repository.OrderRepository;

import javax.inject.Provider;

/**
 * Builds ReservCompletePresenter from the view, order repository and context providers, then
 * involves membersInjector.
 */
public final class ReservCompletePresenterFactory implements e_2<ReservCompletePresenter> {
    private final c.e_2<ReservCompletePresenter> membersInjector;
    private final Provider<ReservCompleteContract.CashPledgeView> viewProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;
    private final Provider<Context> contextProvider;
    public ReservCompletePresenterFactory(c.e_2<ReservCompletePresenter> membersInjector,
                                                 Provider<ReservCompleteContract.CashPledgeView> viewProvider,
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
        // i_2.a gives for membersInjector and that presenter.
        return i_2.a(membersInjector, new ReservCompletePresenter(viewProvider.get(), orderRepositoryProvider.get(), contextProvider.get()));
    }

    /**
     * create only wraps the arguments; no provider is read until get.
     */
    public static e_2<ReservCompletePresenter> create(c.e_2<ReservCompletePresenter> membersInjector,
                                                                Provider<ReservCompleteContract.CashPledgeView> viewProvider,
                                                                Provider<OrderRepository> orderRepositoryProvider,
                                                                Provider<Context> contextProvider) {
        return new ReservCompletePresenterFactory(membersInjector, viewProvider, orderRepositoryProvider, contextProvider);
    }
}
