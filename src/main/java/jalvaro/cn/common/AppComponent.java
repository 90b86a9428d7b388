/*
 * Dagger component scoped as @Singleton and built from AppModule, so each @Singleton binding is
 * created once per component instance. The void inject methods fill the @Inject fields of the
 * object passed in, while the no-argument methods hand out instances of their return types.
 */
package jalvaro.cn.common;

import app.map.presenter.HomeUIManager;
import app.map.location.LocationServiceImpl;
import app.network.monitor.NetworkMonitor;
import app.order.repository.OrderRepository;
import app.point.PointRepositoryImpl;
import app.user.UserRepository;

import jalvaro.cn.model.home.MainActivity;
import jalvaro.cn.model.home.fragment.PointCarFragment;
import jalvaro.cn.model.launch.GuideActivity;
import jalvaro.cn.model.webview.H5Activity;
import jalvaro.cn.service.PollingService;
import jalvaro.cn.service.socket.SocketService;
import jalvaro.cn.utils.SP;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    /**
     * MyApplication calls this right after building the component, and this call is what fills its
     * SP field.
     */
    void inject(MyApplication application);
    SP getSp();
    UserRepository getHttpService();
    NetworkMonitor getCache();
    LocationServiceImpl getManager();
    OrderRepository getRepository();
    void inject(H5Activity h5Activity);
    void inject(PollingService service);
    void inject(SocketService service);
    PointRepositoryImpl getHelper();
    HomeUIManager getNavigator();
    void inject(MainActivity mainActivity);
    void inject(PointCarFragment baseleFragment);
    void inject(GuideActivity baseleActivity);
}
