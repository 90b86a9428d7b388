/*
 * Builds the object graph for PoiSearchActivity: the app component supplies shared services,
 * SearchContractModule supplies the activity as the search view, and together they yield a
 * SearchPresenter that inject places in the activity along with the navigator. build throws unless
 * both the module and the app component were set. initialize creates the providers in dependency
 * order, since each later one is made from earlier ones.
 */
package jalvaro.cn.model.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.map.location.LocationServiceImpl;
import app.order.repository.OrderRepository;
import app.map.presenter.HomeUIManager;
import app.user.UserRepository;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class PoiSearchComponentImpl implements PoiSearchComponent {
  /**
   * Each app-level provider below calls one AppComponent getter on every get and throws if that
   * getter returns null.
   */
  private Provider<HomeUIManager> presenterProvider;

  private Provider<UserRepository> cacheProvider;

  private Provider<OrderRepository> dataSourceProvider;

  private Provider<SP> spProvider;

  /**
   * Sets the navigator, user, order and SP services into a SearchPresenter's fields after it is
   * constructed.
   */
  private MembersInjector<SearchPresenter> searchPresenterProvider;

  private Provider<SearchContract.SearchContractView> viewProvider;

  private Provider<LocationServiceImpl> repositoryProvider;

  private Provider<SearchPresenter> presenterInstanceProvider;

  private MembersInjector<PoiSearchActivity> injector;

  public static Builder builder() {
    return new Builder();
  }

  private PoiSearchComponentImpl(Builder builder) {

    initialize(builder);
  }

  private void initialize(final Builder builder) {
    this.presenterProvider = new Factory<HomeUIManager>() {
      // The component is read from the builder once, when the factory is created, and kept for all
      // later get calls.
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

    // Needs the four providers above to exist already, and is itself needed by
    // presenterInstanceProvider below.
    this.searchPresenterProvider =
        SearchPresenter_MembersInjector.create(
            presenterProvider,
            cacheProvider,
            dataSourceProvider,
            spProvider);

    // Gets the search view from the module the builder received.
    this.viewProvider =
        SearchContractModule_ProvideViewFactory.create(builder.activityModule);

    this.repositoryProvider = new Factory<LocationServiceImpl>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LocationServiceImpl get() {
        return Preconditions.checkNotNull(
            appComponent.getManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Not wrapped in a scope, so each get yields a new SearchPresenter made from the view and
    // location service and then field-injected.
    this.presenterInstanceProvider =
        SearchPresenter_Factory.create(
            searchPresenterProvider, viewProvider, repositoryProvider);

    // The activity receives the navigator and a fresh presenter from these two providers.
    this.injector =
        PoiSearchActivity_MembersInjector.create(
            presenterProvider,
            presenterInstanceProvider);
  }

  @Override
  public void inject(PoiSearchActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private SearchContractModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    public PoiSearchComponent build() {
      // Both checks run in build, so a missing part fails at once with its type named, not later
      // inside a provider.
      if (activityModule == null) {
        throw new IllegalStateException(
            SearchContractModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PoiSearchComponentImpl(this);
    }

    public Builder activityModule(SearchContractModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
