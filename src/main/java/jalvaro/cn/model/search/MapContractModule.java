package jalvaro.cn.model.search;

import c.f_2;
import c.h_2;

@f_2
public class MapContractModule {

    private MapContract.MapContractView view ;
    /**
     * Keeps the given view, so provideView returns that same instance every time.
     */
    public MapContractModule(MapContract.MapContractView view){
            this.view = view;
    }
    @h_2
    public MapContract.MapContractView provideView(){
        return view;
    }
}
