/*
 * Holds the view and Context passed in by the screen and hands them to the object graph. The two
 * factory classes call provideView and provideContext and reject a null result.
 */
package jalvaro.cn.model.menu.certification.cash;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class CashPledgeModule {
    private final Context context;
    private CashPledgeContract.CashPledgeView view;

    public CashPledgeModule(CashPledgeContract.CashPledgeView cashPledgeView, Context context) {
        this.view = cashPledgeView;
        this.context = context;
    }

    @Provides
    public CashPledgeContract.CashPledgeView provideView() {
        return this.view;
    }

    @Provides
    public Context provideContext() {
        return this.context;
    }
}
