/*
 * Supplies the Context held by a CashPledgeModule as a Factory, so the component can pass it to
 * CashPledgePresenterFactory alongside the other providers.
 */
package jalvaro.cn.model.menu.certification.cash;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CashPledgeModule_ProvideContextFactory implements Factory<Context> {
    private final CashPledgeModule module;

    public CashPledgeModule_ProvideContextFactory(CashPledgeModule cashPledgeModule) {
        this.module = cashPledgeModule;
    }

    @Override
    public Context get() {
        // Each get() calls the module again; a null Context throws a NullPointerException with
        // this message rather than reaching the presenter.
        return Preconditions.checkNotNull(this.module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(CashPledgeModule cashPledgeModule) {
        return new CashPledgeModule_ProvideContextFactory(cashPledgeModule);
    }
}
