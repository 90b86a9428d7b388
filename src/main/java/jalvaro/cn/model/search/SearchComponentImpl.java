/*
 * Builds the object graph for SearchActivity: AppComponent getters back providers for the
 * navigator, user, order, SP, point and location objects, MapContractModule supplies the activity
 * as the map view, and these combine into a MapPresenter that inject assigns to the activity.
 * build throws unless both the module and the app component were set. initialize must create each
 * provider before anything that takes it, so its statement order follows the dependencies.
 */
package jalvaro.cn.model.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.map.location.LocationServiceImpl;
import app.order.repository.OrderRepository;
import app.point.PointRepositoryImpl;
import app.map.presenter.HomeUIManager;
import app.user.UserRepository;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class SearchComponentImpl implements SearchComponent {
  /**
   * Each app-level provider below calls one AppComponent getter on every get and throws if that
   * getter returns null.
   */
  private Provider<HomeUIManager> presenterProvider;

  private Provider<UserRepository> cacheProvider;

  private Provider<OrderRepository> dataSourceProvider;

  private Provider<SP> spProvider;

  /**
   * Sets the navigator, user, order and SP objects into a MapPresenter's fields after
   * construction.
   */
  private MembersInjector<MapPresenter> searchPresenterProvider;

  private Provider<MapContract.MapContractView> viewProvider;

  private Provider<PointRepositoryImpl> routeProvider;

  private Provider<LocationServiceImpl> repositoryProvider;

  private Provider<MapPresenter> presenterInstanceProvider;

  private MembersInjector<SearchActivity> injector;

  public static Builder builder() {
    return new Builder();
  }

  private SearchComponentImpl(Builder builder) {

    initialize(builder);
  }

  private void initialize(final Builder builder) {
    this.presenterProvider = new Factory<HomeUIManager>() {
      // Captured from the builder once, when this factory is created.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HomeUIManager get() {
        return Preconditions.checkNotNull(
            appComponent.getNavigator(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.cacheProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Used twice: by the member injector and directly by the presenter factory below.
    this.dataSourceProvider = new Factory<OrderRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.spProvider = new Factory<SP>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SP get() {
        return Preconditions.checkNotNull(
            appComponent.getSp(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.searchPresenterProvider =
        MapPresenter_MembersInjector.create(
            presenterProvider,
            cacheProvider,
            dataSourceProvider,
            spProvider);

    // Gets the map view from the module passed to searchModule.
    this.viewProvider =
        MapContractModule_ProvideViewFactory.create(builder.searchModule);

    // Reads AppComponent.getHelper, which is typed PointRepositoryImpl.
    this.routeProvider = new Factory<PointRepositoryImpl>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PointRepositoryImpl get() {
        return Preconditions.checkNotNull(
            appComponent.getHelper(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.repositoryProvider = new Factory<LocationServiceImpl>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LocationServiceImpl get() {
        return Preconditions.checkNotNull(
            appComponent.getManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Takes the member injector, the view, then the order, point, navigator and location
    // providers; with no scope, every get builds a new MapPresenter.
    this.presenterInstanceProvider =
        MapPresenter_Factory.create(
            searchPresenterProvider,
            viewProvider,
            dataSourceProvider,
            routeProvider,
            presenterProvider,
            repositoryProvider);

    // SearchActivity receives only the presenter, while PoiSearchActivity's injector also takes
    // the navigator.
    this.injector =
        SearchActivity_MembersInjector.create(presenterInstanceProvider);
  }

  @Override
  public void inject(SearchActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private MapContractModule searchModule;

    private AppComponent appComponent;

    private Builder() {}

    public SearchComponent build() {
      // Checked in build, so a missing part fails at once with its type named, not later inside a
      // provider.
      if (searchModule == null) {
        throw new IllegalStateException(
            MapContractModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SearchComponentImpl(this);
    }

    public Builder searchModule(MapContractModule searchModule) {
      // Null is refused here, before build's own check.
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
