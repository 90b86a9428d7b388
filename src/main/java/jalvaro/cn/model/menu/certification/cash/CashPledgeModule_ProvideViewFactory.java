/*
 * Supplies the CashPledgeView held by a CashPledgeModule as a Factory, which
 * DaggerCashPledgeComponent passes to CashPledgePresenterFactory to build the presenter.
 */
package jalvaro.cn.model.menu.certification.cash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CashPledgeModule_ProvideViewFactory implements Factory<CashPledgeContract.CashPledgeView> {
    private final CashPledgeModule module;

    public CashPledgeModule_ProvideViewFactory(CashPledgeModule cashPledgeModule) {
        this.module = cashPledgeModule;
    }

    @Override
    public CashPledgeContract.CashPledgeView get() {
        // The module returns its stored view on every call; a null view fails here with a
        // NullPointerException instead of leaving the presenter without one.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CashPledgeContract.CashPledgeView> create(CashPledgeModule cashPledgeModule) {
        return new CashPledgeModule_ProvideViewFactory(cashPledgeModule);
    }
}
