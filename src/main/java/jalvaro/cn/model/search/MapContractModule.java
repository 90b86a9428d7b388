/*
 * Dagger module that hands out the MapContractView given to its constructor, the same instance on
 * every request.
 */
package jalvaro.cn.model.search;

import dagger.Module;
import dagger.Provides;

@Module
public class MapContractModule {

    private MapContract.MapContractView view ;
    public MapContractModule(MapContract.MapContractView view){
            this.view = view;
    }
    @Provides
    public MapContract.MapContractView provideView(){
        return view;
    }
}
