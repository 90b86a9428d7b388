/*
 * Holds the Context and View2 passed to the constructor and returns those same references from its
 * two @Provides methods. The provider classes reject a null value when get() runs.
 */
package jalvaro.cn.model.weekrent.reservecomplete;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class ReservCompleteModule {

    private final ReservCompleteContract.View2 view;
    private final Context context;

    public ReservCompleteModule(Context context, ReservCompleteContract.View2 view) {
        this.view = view;
        this.context = context;
    }

    @Provides
    public Context provideContext() {
        return context;
    }

    @Provides
    public ReservCompleteContract.View2 provideView() {
        return view;
    }
}
