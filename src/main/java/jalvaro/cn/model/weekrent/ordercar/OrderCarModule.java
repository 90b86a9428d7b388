/*
 * Gives the graph the view and Context passed at construction. Every provide call returns the same
 * stored object, and a null object fails only when a factory reads it.
 */
package jalvaro.cn.model.weekrent.ordercar;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderCarModule {

    private final OrderCarContract.OrderCarView view;
    private final Context context;

    public OrderCarModule(OrderCarContract.OrderCarView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Provides
    public OrderCarContract.OrderCarView provideView(){
        return view;
    }

    @Provides
    public Context provideContext(){
        return context;
    }
}
