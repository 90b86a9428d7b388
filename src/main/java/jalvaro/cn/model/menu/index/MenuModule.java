/*
 * Supplies the menu screen's view and Context to the graph, returning on every call the exact
 * instances passed to its constructor.
 */
package jalvaro.cn.model.menu.index;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class MenuModule {
    private MenuContract.View2 view;
    private final Context context;

    public MenuModule(MenuContract.View2 view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Provides
    public Context provideContext() {
        return context;
    }

    @Provides
    public MenuContract.View2 provideView() {
        return view;
    }
}
