/*
 * Builds the app's object graph from an AppModule and hands it out through AppComponent's getters
 * and inject methods. initialize creates every provider once, in dependency order: Context and SP
 * from the module first, then the module's service objects and LocationServiceImpl, then the user
 * and order repositories, then HomeUIManager, and last the members injectors that read those
 * providers. Providers wrapped in DoubleCheck build their object on the first get() and return
 * that same object on later calls; this component adds no caching to the others. A component
 * exists only through Builder.build, which refuses to run without an AppModule, so every getter
 * and inject call sees a fully wired graph.
 */
package jalvaro.cn.common;

import android.content.Context;

import app.api.OrderService;
import app.api.StationService;
import app.api.UserService;
import app.api.WechatService;
import app.map.presenter.HomeUIManager;
import app.map.presenter.MapPresenterFactory;
import app.map.location.LocationServiceFactory;
import app.map.location.LocationServiceImpl;
import app.network.monitor.NetworkMonitor;
import app.network.monitor.NetworkMonitorFactory;
import app.order.repository.OrderRepository;
import app.order.repository.OrderRepositoryFactory;
import app.service.stub.NullApiServiceFactory;
import app.service.delegate.DelegatingApiService;
import app.service.delegate.DelegatingApiServiceFactory;
import app.point.PointRepositoryFactory;
import app.point.PointRepositoryImpl;
import app.user.UserRepository;
import app.user.UserRepositoryFactory;
import app.user.local.UserSessionStore;
import app.user.local.UserSessionStoreFactory;
import app.user.remote.UserRemoteDataSource;
import app.user.remote.UserRemoteDataSourceFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import jalvaro.cn.model.home.MainActivity;
import jalvaro.cn.model.home.MainActivity_MembersInjector;
import jalvaro.cn.model.home.fragment.PointCarFragment;
import jalvaro.cn.model.home.fragment.PointCarFragment_MembersInjector;
import jalvaro.cn.model.launch.GuideActivity;
import jalvaro.cn.model.launch.GuideActivityMembersInjector;
import jalvaro.cn.model.webview.H5Activity;
import jalvaro.cn.model.webview.H5Activity_MembersInjector;
import jalvaro.cn.service.PollingService;
import jalvaro.cn.service.PollingServiceMembersInjector;
import jalvaro.cn.service.socket.SocketService;
import jalvaro.cn.service.socket.SocketServiceMembersInjector;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<SP> spProvider;

  private Provider<UserSessionStore> localUserDataProvider;

  private Provider<UserRemoteDataSource> repositoryFactoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<PointRepositoryImpl> walletRepositoryProvider;

  private Provider<HomeUIManager> homeUiManagerProvider;

  private MembersInjector<MyApplication> myApplicationInjector;

  private MembersInjector<GuideActivity> guideActivityInjector;

  private MembersInjector<MainActivity> mainActivityInjector;

  private MembersInjector<PollingService> pollingServiceInjector;

  private MembersInjector<SocketService> socketServiceInjector;

  private MembersInjector<H5Activity> h5ActivityInjector;

  private MembersInjector<PointCarFragment> pointCarFragmentInjector;

  private Provider<OrderService> apiServiceProvider;

  private Provider<UserService> httpClientProvider;

  private Provider<WechatService> retrofitProvider;

  private Provider<LocationServiceImpl> appConfigProvider;

  private Provider<DelegatingApiService> orderRemoteSourceProvider;

  private Provider<NetworkMonitor> localCacheProvider;

  private Provider<StationService> walletApiProvider;


  /**
   * Private so the only way in is Builder.build, which has already checked that appModule is set.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives a provider field's current value, so any field used as an
   * argument must be assigned on an earlier line; moving spProvider below localUserDataProvider,
   * for example, would pass null into UserSessionStoreFactory.
   */
  private void initialize(final Builder builder) {
    this.contextProvider = DoubleCheck.provider(ProvideContextFactory.create(builder.appModule));
    // SP is cached and feeds many later providers and injectors, so the whole graph shares one SP
    // object.
    this.spProvider =
        DoubleCheck.provider(ProvideSpFactory.create(builder.appModule, contextProvider));
    // Not wrapped in DoubleCheck, so this component does no caching of UserSessionStore; the
    // cached UserRepository below is its only consumer here.
    this.localUserDataProvider = UserSessionStoreFactory.create(spProvider);
    this.httpClientProvider =
        DoubleCheck.provider(ProvideUserServiceFactory.create(
            builder.appModule, contextProvider, spProvider));
    this.retrofitProvider =
        DoubleCheck.provider(ProvideWechatServiceFactory.create(
            builder.appModule, contextProvider, spProvider));
    // One cached LocationServiceImpl is shared by the user remote source, HomeUIManager, the
    // MainActivity and PollingService injectors, and getManager.
    this.appConfigProvider =
        DoubleCheck.provider(LocationServiceFactory.create(contextProvider));
    this.repositoryFactoryProvider = UserRemoteDataSourceFactory.create(
        contextProvider, httpClientProvider, retrofitProvider, appConfigProvider);
    // Cached, so MainActivity, PollingService, SocketService, H5Activity, PointCarFragment and
    // getHttpService all receive the same UserRepository object.
    this.userRepositoryProvider =
        DoubleCheck.provider(UserRepositoryFactory.create(
            localUserDataProvider, repositoryFactoryProvider, spProvider));
    this.apiServiceProvider =
        DoubleCheck.provider(ProvideOrderServiceFactory.create(
            builder.appModule, contextProvider, spProvider));
    this.orderRemoteSourceProvider =
        DelegatingApiServiceFactory.create(apiServiceProvider);
    // The order repository is built from NullApiServiceFactory's provider and the
    // DelegatingApiService provider, and is cached so every consumer shares one OrderRepository
    // object.
    this.orderRepositoryProvider = DoubleCheck.provider(OrderRepositoryFactory.create(
        NullApiServiceFactory.create(), orderRemoteSourceProvider));
    this.localCacheProvider = DoubleCheck.provider(NetworkMonitorFactory.create(contextProvider));
    this.walletApiProvider =
        DoubleCheck.provider(ProvideStationServiceFactory.create(
            builder.appModule, contextProvider, spProvider));
    // No DoubleCheck here, so each getHelper call asks PointRepositoryFactory's provider again
    // instead of a cache.
    this.walletRepositoryProvider = PointRepositoryFactory.create(walletApiProvider);
    // Needs the order repository, point repository and location providers, which is why it is
    // assigned after all three.
    this.homeUiManagerProvider =
        DoubleCheck.provider(MapPresenterFactory.create(
            contextProvider,
            orderRepositoryProvider,
            walletRepositoryProvider,
            appConfigProvider));
    // Injectors keep providers rather than objects, so they resolve their dependencies only when
    // an inject method runs.
    this.myApplicationInjector =
        MyApplicationMembersInjector.create(spProvider);
    this.guideActivityInjector =
        GuideActivityMembersInjector.create(spProvider);
    this.mainActivityInjector =
        MainActivity_MembersInjector.create(
            orderRepositoryProvider,
            homeUiManagerProvider,
            userRepositoryProvider,
            appConfigProvider,
            spProvider);
    this.pollingServiceInjector =
        PollingServiceMembersInjector.create(
            orderRepositoryProvider, userRepositoryProvider, appConfigProvider);
    this.socketServiceInjector =
        SocketServiceMembersInjector.create(
            userRepositoryProvider, orderRepositoryProvider, homeUiManagerProvider);
    this.h5ActivityInjector =
        H5Activity_MembersInjector.create(userRepositoryProvider);
    this.pointCarFragmentInjector =
        PointCarFragment_MembersInjector.create(userRepositoryProvider);
  }

  /**
   * Each inject method passes its argument to the matching injector, which fills the object's
   * injected fields; for MyApplication a null argument throws NullPointerException.
   */
  @Override
  public void inject(MyApplication myApplication) {
    myApplicationInjector.injectMembers(myApplication);
  }

  @Override
  public void inject(GuideActivity activity) {
    guideActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    mainActivityInjector.injectMembers(activity);
  }

  /**
   * Getters return provider results directly; behind DoubleCheck providers, repeated calls return
   * the same object.
   */
  @Override
  public SP getSp() {
    return spProvider.get();
  }

  @Override
  public LocationServiceImpl getManager() {
    return appConfigProvider.get();
  }

  @Override
  public NetworkMonitor getCache() {
    return localCacheProvider.get();
  }

  @Override
  public void inject(PollingService activity) {
    pollingServiceInjector.injectMembers(activity);
  }

  @Override
  public HomeUIManager getNavigator() {
    return homeUiManagerProvider.get();
  }

  @Override
  public void inject(SocketService socketService) {
    socketServiceInjector.injectMembers(socketService);
  }

  @Override
  public UserRepository getHttpService() {
    return userRepositoryProvider.get();
  }

  @Override
  public void inject(H5Activity activity) {
    h5ActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(PointCarFragment fragment) {
    pointCarFragmentInjector.injectMembers(fragment);
  }

  @Override
  public OrderRepository getRepository() {
    return orderRepositoryProvider.get();
  }

  /**
   * walletRepositoryProvider has no DoubleCheck wrapper, so this component does not make repeated
   * calls return one shared object.
   */
  @Override
  public PointRepositoryImpl getHelper() {
    return walletRepositoryProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * Fails fast with an IllegalStateException naming AppModule when appModule(...) was never
     * called, as in builder().build().
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Dagger's checkNotNull throws NullPointerException on null, so a null module is rejected here
     * rather than at build time.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
