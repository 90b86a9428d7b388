/*
 * Dagger module that holds the Context given to its constructor and builds one SP and four
 * Retrofit service interfaces through RetrofitUtil.getService, each getting that SP. The service
 * methods take SP as a parameter, so Dagger resolves provideSp before any of them.
 */
package jalvaro.cn.common;

import android.content.Context;

import app.api.OrderService;
import app.api.StationService;
import app.api.UserService;
import app.api.WechatService;

import jalvaro.cn.R;
import jalvaro.cn.common.network.NetUrlConfig;
import jalvaro.cn.common.network.RetrofitUtil;
import jalvaro.cn.utils.SP;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    /**
     * Returned as is by provideContext; MyApplication passes itself here.
     */
    private Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Singleton
    @Provides
    public Context provideContext(){
        return context;
    }

    @Singleton
    @Provides
    public SP provideSp(Context context){
        return new SP(context);
    }

    @Singleton
    @Provides
    public StationService provideStationService(Context context,SP sp){
        // The base URL is read from NetUrlConfig when the service is first provided, so it must be
        // set by then; the order and user services do the same.
        return RetrofitUtil.getService(StationService.class, NetUrlConfig.getUrlBase(),sp);
    }

    @Singleton
    @Provides
    public OrderService provideOrderService(Context context,SP sp){
        return RetrofitUtil.getService(OrderService.class, NetUrlConfig.getUrlBase(),sp);
    }

    @Singleton
    @Provides
    public UserService provideUserService(Context context,SP sp){
        return RetrofitUtil.getService(UserService.class, NetUrlConfig.getUrlBase(),sp);
    }

    @Singleton
    @Provides
    public WechatService provideWechatService(Context context,SP sp){
        // Unlike the other services, this base URL comes from a string resource instead of
        // NetUrlConfig.
        return RetrofitUtil.getService(WechatService.class, context.getResources().getString(R.string.wx_open_baseurl), sp);
    }
}
