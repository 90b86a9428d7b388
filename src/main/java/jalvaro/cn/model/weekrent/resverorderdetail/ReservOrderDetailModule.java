/*
 * Supplies the screen's Context and view, both fixed when the module is constructed, so every
 * injection from one module instance receives the same two objects.
 */
package jalvaro.cn.model.weekrent.resverorderdetail;

import android.content.Context;

@dagger.Module
public class ReservOrderDetailModule {
    private final ReservOrderDetailContract.View view;
    private final Context context;

    public ReservOrderDetailModule(Context context, ReservOrderDetailContract.View view) {
        this.view = view;
        this.context = context;
    }

    @dagger.Provides
    public Context provideContext() {
        return context;
    }

    @dagger.Provides
    public ReservOrderDetailContract.View provideView() {
        return view;
    }
}
