/*
 * Puts the view and Context given at construction into the Dagger graph. The activity passes
 * itself for both, so one object serves as the contract view and as the Context.
 */
package jalvaro.cn.model.returncar;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class CarReturnConfirmModule {
    private final CarReturnConfirmContract.View view;
    private final Context context;

    public CarReturnConfirmModule(CarReturnConfirmContract.View view, Context context) {
        this.view = view;
        this.context=context;
    }
    @Provides
    public Context provideContext(){
        return context;
    }


    @Provides
    public CarReturnConfirmContract.View provideView() {
        return view;
    }

}
