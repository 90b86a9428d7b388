/*
 * Fills the two injected fields of a CashPledgeActivity, its UserRepository and its
 * CashPledgePresenter, from providers handed in at construction. DaggerCashPledgeComponent builds
 * one through create and calls injectMembers from its inject method. Each injection asks each
 * provider for a value through get(), so the providers decide whether instances are shared.
 */
package jalvaro.cn.model.menu.certification.cash;

import app.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashPledgeActivityMembersInjector implements MembersInjector<CashPledgeActivity> {
    private final Provider<UserRepository> repositoryProvider;
    private final Provider<CashPledgePresenter> presenterProvider;

    public CashPledgeActivityMembersInjector(Provider<UserRepository> provider, Provider<CashPledgePresenter> provider2) {
        this.repositoryProvider = provider;
        this.presenterProvider = provider2;
    }

    public static MembersInjector<CashPledgeActivity> create(Provider<UserRepository> provider, Provider<CashPledgePresenter> provider2) {
        return new CashPledgeActivityMembersInjector(provider, provider2);
    }

    /**
     * The static helpers set one field each from a provider the caller supplies; injectMembers
     * assigns the fields directly and does not go through them.
     */
    public static void injectRepository(CashPledgeActivity cashPledgeActivity, Provider<UserRepository> provider) {
        cashPledgeActivity.repository = provider.get();
    }

    public static void injectPresenter(CashPledgeActivity cashPledgeActivity, Provider<CashPledgePresenter> provider) {
        cashPledgeActivity.presenter = provider.get();
    }

    @Override
    public void injectMembers(CashPledgeActivity cashPledgeActivity) {
        // A null activity gets neither assignment and raises a NullPointerException instead.
        if (cashPledgeActivity != null) {
            cashPledgeActivity.repository = this.repositoryProvider.get();
            cashPledgeActivity.presenter = this.presenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
