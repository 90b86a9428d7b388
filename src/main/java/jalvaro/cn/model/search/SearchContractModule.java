/*
 * Dagger module that supplies the SearchContractView passed to its constructor, the same instance
 * on every request.
 */
package jalvaro.cn.model.search;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchContractModule {

    private SearchContract.SearchContractView view;

    public SearchContractModule(SearchContract.SearchContractView view){
            this.view = view;
    }
    @Provides
    public SearchContract.SearchContractView provideView(){
        return view;
    }
}
