/*
 * Supplies the two per-screen bindings, the settings view and a Context. Both are fixed at
 * construction and returned unchanged on every call.
 */
package jalvaro.cn.model.menu.setting;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingModule {
    private SettingContract.View2 view;
    private final Context context;
    public SettingModule(SettingContract.View2 view, Context context)
    {
        this.view = view;
        this.context = context;
    }


    @Provides
    public Context provideContext()
    {
        return context;
    }

    @Provides
    public SettingContract.View2 provideView(){
        return view;
    }
}
