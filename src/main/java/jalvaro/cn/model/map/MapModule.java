/*
 * Holds the view passed in at construction and returns that same instance from provideView, making
 * it the View2 for the component.
 */
package jalvaro.cn.model.map;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class MapModule {

    private final MapContract.View2 view;

    @Inject
    public MapModule(MapContract.View2 view) {
        this.view = view;
    }

    @Provides
    public MapContract.View2 provideView() {
        return view;
    }
}
