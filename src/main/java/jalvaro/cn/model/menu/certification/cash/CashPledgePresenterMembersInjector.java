/*
 * Fills the four fields CashPledgePresenter inherits from BasePresenter (home UI manager, user
 * repository, order repository and SP) by delegating each one to BasePresenter_MembersInjector.
 * DaggerCashPledgeComponent builds it with providers taken from AppComponent and passes it to
 * CashPledgePresenterFactory, together with the presenter's constructor providers.
 */
package jalvaro.cn.model.menu.certification.cash;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import dagger.MembersInjector;

import jalvaro.cn.common.base.BasePresenter_MembersInjector;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class CashPledgePresenterMembersInjector implements MembersInjector<CashPledgePresenter> {
    private final Provider<HomeUIManager> homeUIManagerProvider;
    /**
     * The component passes the same UserRepository provider here as to the presenter's
     * constructor, so the inherited field and the constructor argument come from one source.
     */
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;
    private final Provider<SP> spProvider;

    public CashPledgePresenterMembersInjector(Provider<HomeUIManager> provider, Provider<UserRepository> provider2, Provider<OrderRepository> provider3, Provider<SP> provider4) {
        this.homeUIManagerProvider = provider;
        this.userRepositoryProvider = provider2;
        this.orderRepositoryProvider = provider3;
        this.spProvider = provider4;
    }

    public static MembersInjector<CashPledgePresenter> create(Provider<HomeUIManager> provider, Provider<UserRepository> provider2, Provider<OrderRepository> provider3, Provider<SP> provider4) {
        return new CashPledgePresenterMembersInjector(provider, provider2, provider3, provider4);
    }

    @Override
    public void injectMembers(CashPledgePresenter cashPledgePresenter) {
        // The four calls run in a fixed order, each reading its own provider; a null presenter
        // skips them and raises a NullPointerException.
        if (cashPledgePresenter != null) {
            BasePresenter_MembersInjector.injectMHomeUIManager(cashPledgePresenter, this.homeUIManagerProvider);
            BasePresenter_MembersInjector.injectMUserRepository(cashPledgePresenter, this.userRepositoryProvider);
            BasePresenter_MembersInjector.injectMOrderRepository(cashPledgePresenter, this.orderRepositoryProvider);
            BasePresenter_MembersInjector.injectMSp(cashPledgePresenter, this.spProvider);
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
