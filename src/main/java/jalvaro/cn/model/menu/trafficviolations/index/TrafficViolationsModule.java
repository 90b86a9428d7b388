/*
 * Holds the view and context an activity passes in and hands them to the component through its two
 * provider methods; both activities pass themselves as both arguments.
 */
package jalvaro.cn.model.menu.trafficviolations.index;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class TrafficViolationsModule {
    private TrafficViolationsContract.View2 view;
    private final Context context;

    public TrafficViolationsModule(TrafficViolationsContract.View2 view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Provides
    public TrafficViolationsContract.View2 provideView() {
        return view;
    }

    @Provides
    public Context provideContext() {
        return context;
    }
}
