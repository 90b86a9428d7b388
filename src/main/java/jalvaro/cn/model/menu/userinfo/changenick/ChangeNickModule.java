/*
 * Holds the view and context given at construction and hands them to the graph unchanged. When the
 * activity passes itself for both, as ChangeNickActivity does, they are one object.
 */
package jalvaro.cn.model.menu.userinfo.changenick;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class ChangeNickModule {

    private ChangeNickContract.View2 view;

    private Context context;

    public ChangeNickModule(ChangeNickContract.View2 view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Provides
    public ChangeNickContract.View2 provideView() {
        return view;
    }

    @Provides
    public Context provideContext() {
        return context;
    }
}
