/*
 * Holds the view and context passed in at construction and exposes them as Dagger bindings, so the
 * presenter receives the same objects the activity supplied.
 */
package jalvaro.cn.model.menu.userinfo.bindphone;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import jalvaro.cn.model.menu.userinfo.changephone.ChangeMobileContract;

@Module
public class BindMobileModule {
    private ChangeMobileContract.View2 view;
    private Context context;

    public BindMobileModule(ChangeMobileContract.View2 view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Provides
    public ChangeMobileContract.View2 provideView() {
        return view;
    }

    @Provides
    public Context provideContext() {
        return context;
    }
}
