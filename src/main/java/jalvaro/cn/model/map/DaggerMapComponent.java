/*
 * Builds the map page's object graph. Builder collects a MapModule and an AppComponent, and build
 * checks that both are set. initialize then wires every provider and injector once, so each later
 * inject call only runs an injector that already exists. Providers backed by AppComponent call its
 * getter on every get. The MapPresenter provider constructs a new presenter on every get, taking
 * the view from MapModule and filling the base presenter fields afterwards. The two inject methods
 * hand a fragment to its injector, which fills the user repository and the presenter, and for
 * MapFragment also the UI manager.
 */
package jalvaro.cn.model.map;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.map.presenter.HomeUIManager;
import app.map.location.LocationServiceImpl;
import app.order.repository.OrderRepository;
import app.point.PointRepositoryImpl;
import app.user.UserRepository;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class DaggerMapComponent implements MapComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<SP> spProvider;

  private MembersInjector<MapPresenter> presenterMembersInjector;

  private Provider<MapContract.View2> viewProvider;

  private Provider<LocationServiceImpl> routeRepositoryProvider;

  private Provider<PointRepositoryImpl> locationRepositoryProvider;

  private Provider<MapPresenter> presenterProvider;

  private MembersInjector<MapFragment> mapFragmentMembersInjector;

  private MembersInjector<SearchMapFragment> searchMapFragmentMembersInjector;

  private DaggerMapComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each injector and factory stores the provider references it receives in
   * its constructor. So the four AppComponent providers must be assigned before
   * presenterMembersInjector is created, and presenterProvider must exist before both fragment
   * injectors; otherwise they would keep null and fail on first use.
   */
  private void initialize(final Builder builder) {
    this.userRepositoryProvider = new Factory<UserRepository>() {
      // Each anonymous factory copies the builder's AppComponent reference when initialize runs,
      // so setting a different AppComponent on the builder later does not reach it.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        // A null from the AppComponent getter throws NullPointerException when get is called, not
        // when the component is built.
        return Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method");
      }
    };;
    this.homeUIManagerProvider = new Factory<HomeUIManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HomeUIManager get() {
        return Preconditions.checkNotNull(appComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
      }
    };;
    this.orderRepositoryProvider = new Factory<OrderRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderRepository get() {
        return Preconditions.checkNotNull(appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };;
    this.spProvider = new Factory<SP>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SP get() {
        return Preconditions.checkNotNull(appComponent.getSp(), "Cannot return null from a non-@Nullable component method");
      }
    };;
    // Runs after MapPresenterFactory constructs a presenter and sets the four inherited base
    // presenter fields from these providers.
    this.presenterMembersInjector = MapPresenter_MembersInjector.create(homeUIManagerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);
    // The view comes from the single MapModule given to the builder, so every presenter this
    // component makes shares that one view.
    this.viewProvider = MapModuleProvideViewFactory.create(builder.mapModule);
    this.routeRepositoryProvider = new Factory<LocationServiceImpl>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LocationServiceImpl get() {
        return Preconditions.checkNotNull(appComponent.getManager(), "Cannot return null from a non-@Nullable component method");
      }
    };;
    this.locationRepositoryProvider = new Factory<PointRepositoryImpl>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PointRepositoryImpl get() {
        return Preconditions.checkNotNull(appComponent.getHelper(), "Cannot return null from a non-@Nullable component method");
      }
    };;
    // This provider has no scope, so each get builds a fresh MapPresenter, and MapFragment and
    // SearchMapFragment each receive a separate presenter instance.
    this.presenterProvider = MapPresenterFactory.create(presenterMembersInjector, viewProvider, routeRepositoryProvider, locationRepositoryProvider);
    this.mapFragmentMembersInjector = MapFragment_MembersInjector.create(userRepositoryProvider, presenterProvider, homeUIManagerProvider);
    this.searchMapFragmentMembersInjector = SearchMapFragment_MembersInjector.create(userRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMapFragment(MapFragment mapFragment) {
    // Delegates to the injector built in initialize; a null fragment throws NullPointerException
    // inside it.
    mapFragmentMembersInjector.injectMembers(mapFragment);
  }

  @Override
  public void injectSearchMapFragment(SearchMapFragment searchMapFragment) {
    searchMapFragmentMembersInjector.injectMembers(searchMapFragment);
  }

  /**
   * Both setters reject null at once through checkNotNull, and build throws IllegalStateException
   * for a setter never called, so initialize can read both fields without checks.
   */
  public static final class Builder {
    private MapModule mapModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public MapComponent build() {
      if (mapModule == null) {
        throw new IllegalStateException(MapModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMapComponent(this);
    }

    public Builder mapModule(MapModule mapModule) {
      this.mapModule = Preconditions.checkNotNull(mapModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
