package jalvaro.cn.model.search;

import c.f_2;
import c.h_2;

@f_2
public class SearchContractModule {

    private SearchContract.SearchContractView view;

    /**
     * Holds the view passed in, so provideView always returns this same instance.
     */
    public SearchContractModule(SearchContract.SearchContractView view){
            this.view = view;
    }
    @h_2
    public SearchContract.SearchContractView provideView(){
        return view;
    }
}
