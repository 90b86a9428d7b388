/*
 * Assembles the objects HomeControlFragment needs from an AppComponent and a HomeModule. The
 * nested builder collects both, build() rejects a missing one, and the constructor runs
 * initialize(). That method creates providers that forward to AppComponent methods or to
 * HomeModule, then chains them into a HomeControlPresenter members injector, a presenter factory
 * and finally the fragment members injector. inject() is the only method that uses the finished
 * graph, and none of the providers built here keeps an instance, so each get() calls through to
 * its source.
 */
package jalvaro.cn.model.home.fragment;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.map.presenter.HomeUIManager;
import app.map.location.LocationServiceImpl;
import app.network.monitor.NetworkMonitor;
import app.order.repository.OrderRepository;
import app.point.PointRepositoryImpl;
import app.user.UserRepository;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Every field is assigned exactly once, in initialize(); only fragmentMembersInjector is used
   * after construction, by inject().
   */
  private Provider<UserRepository> userRepository;

  private Provider<HomeUIManager> homeUiManager;

  private Provider<OrderRepository> orderRepository;

  private Provider<SP> sharedPreferences;

  private MembersInjector<HomeControlPresenter> presenterMembersInjector;

  private Provider<HomeContract.HomeContractView> homeView;

  private Provider<NetworkMonitor> dataRepository;

  private Provider<LocationServiceImpl> apiService;

  private Provider<PointRepositoryImpl> cacheManager;

  private Provider<Context> context;

  private Provider<HomeControlPresenter> presenter;

  private MembersInjector<HomeControlFragment> fragmentMembersInjector;

  /**
   * Each call returns a separate builder; homeModule() and appComponent() must both be called on
   * it before build().
   */
  public static DaggerHomeComponentBuilder builder() {
    return new DaggerHomeComponentBuilder();
  }

  private DaggerHomeComponent(DaggerHomeComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * The order of assignments matters: each create() call copies the current field values, so a
   * provider must be assigned before it is passed on. Moving the presenterMembersInjector
   * assignment above homeUiManager's would hand null to HomePresenterMembersInjector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final DaggerHomeComponentBuilder builder) {

    // Each AppComponent-backed factory copies builder.appComponent into its own field when created
    // and calls the component method on every get(), rejecting a null return with
    // NullPointerException; this one calls getHttpService() to supply the UserRepository.
    this.userRepository =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getHttpService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.homeUiManager =
        new Factory<HomeUIManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomeUIManager get() {
            return Preconditions.checkNotNull(
                appComponent.getNavigator(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.orderRepository =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.sharedPreferences =
        new Factory<SP>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SP get() {
            return Preconditions.checkNotNull(
                appComponent.getSp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterMembersInjector =
        HomePresenterMembersInjector.create(
            homeUiManager, userRepository, orderRepository, sharedPreferences);

    this.homeView = ProvideViewFactory.create(builder.homeModule);

    this.dataRepository =
        new Factory<NetworkMonitor>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public NetworkMonitor get() {
            return Preconditions.checkNotNull(
                appComponent.getCache(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.apiService =
        new Factory<LocationServiceImpl>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LocationServiceImpl get() {
            return Preconditions.checkNotNull(
                appComponent.getManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cacheManager =
        new Factory<PointRepositoryImpl>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PointRepositoryImpl get() {
            return Preconditions.checkNotNull(
                appComponent.getHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.context = ProvideContextFactory.create(builder.homeModule);

    // Arguments follow HomePresenterFactory.create()'s parameter order; the four providers shared
    // with presenterMembersInjector are passed again here for the constructor.
    this.presenter =
        HomePresenterFactory.create(
            presenterMembersInjector,
            homeView,
            orderRepository,
            dataRepository,
            apiService,
            cacheManager,
            homeUiManager,
            userRepository,
            context,
            sharedPreferences);

    // Depends on presenter, the last provider built above, so this assignment must stay at the
    // end.
    this.fragmentMembersInjector =
        HomeControlFragment_MembersInjector.create(
            userRepository, presenter, orderRepository, apiService, homeUiManager, sharedPreferences);
  }

  @Override
  public void inject(HomeControlFragment fragment) {
    // Each call runs a full injection, which creates a new HomeControlPresenter for this fragment.
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class DaggerHomeComponentBuilder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private DaggerHomeComponentBuilder() {}

    /**
     * Throws IllegalStateException naming the missing class, for example
     * "jalvaro.cn.model.home.fragment.HomeModule must be set" when homeModule() was never called;
     * HomeModule is checked before AppComponent.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once; a second call replaces the earlier
     * module, and build() uses whichever value was set last.
     */
    public DaggerHomeComponentBuilder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    /**
     * Same contract as homeModule(): null throws immediately and the last value set wins.
     */
    public DaggerHomeComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
