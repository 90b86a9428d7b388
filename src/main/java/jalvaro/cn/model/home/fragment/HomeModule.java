/*
 * Holds the view and Context passed by the caller and exposes each through a @Provides method;
 * neither is null-checked here, so a null fails only later, inside ProvideViewFactory or
 * ProvideContextFactory.
 */
package jalvaro.cn.model.home.fragment;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {

    private HomeContract.HomeContractView homeView;
    private final Context context;
    public HomeModule(HomeContract.HomeContractView homeView, Context context){
        this.homeView=homeView;
        this.context=context;
    }
    @Provides
    public Context provideContext(){
        return context;
    }

    @Provides
    public HomeContract.HomeContractView provideView(){return homeView;}

}
