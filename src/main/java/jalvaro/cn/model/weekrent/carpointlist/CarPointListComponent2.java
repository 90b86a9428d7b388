/*
 * Builds the dependency graph for the car point list screen and injects it into a
 * CarPointListActivity. A Builder must receive both a CarPointListModule and an AppComponent, and
 * build then passes the Builder to the private constructor, which wires all providers once in
 * initialize. Factories that read the AppComponent, plus the view and Context from the module,
 * feed the CarPointListPresenter members injector and factory. Those in turn back the activity
 * injector that inject uses.
 */
package jalvaro.cn.model.weekrent.carpointlist;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import app.map.location.LocationServiceImpl;
import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class CarPointListComponent2 implements CarPointListComponent {
  /**
   * The only dependency handed to the activity injector, so every other provider reaches the
   * activity through it.
   */
  private Provider<CarPointListPresenter> presenterProvider;

  private Provider<CarPointListContract.View> moduleProvider;

  private Provider<LocationServiceImpl> userProvider;

  private Provider<Context> contextProvider;

  private Provider<OrderRepository> databaseProvider;

  private Provider<HomeUIManager> serviceProvider;

  private Provider<UserRepository> cacheProvider;

  private Provider<SP> spProvider;

  /**
   * Members injector for CarPointListPresenter, fed by the navigator, HTTP service, repository and
   * SP providers.
   */
  private MembersInjector<CarPointListPresenter> pointRepository;

  private MembersInjector<CarPointListActivity> activityInjector;

  private CarPointListComponent2(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous factory copies builder.commonComponent into its own final field when created
    // and calls the matching AppComponent getter on every get(); a null result becomes a
    // NullPointerException with the message shown instead of being injected.
    this.serviceProvider =
        new dagger.internal.Factory<HomeUIManager>() {
          private final AppComponent appComponent = builder.commonComponent;

          @Override
          public HomeUIManager get() {
            return Preconditions.checkNotNull(
                appComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cacheProvider =
        new dagger.internal.Factory<UserRepository>() {
          private final AppComponent appComponent = builder.commonComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.databaseProvider =
        new dagger.internal.Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.commonComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.spProvider =
        new dagger.internal.Factory<SP>() {
          private final AppComponent appComponent = builder.commonComponent;

          @Override
          public SP get() {
            return Preconditions.checkNotNull(appComponent.getSp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.pointRepository =
        CarPointListPresenter_MembersInjector.create(
            serviceProvider, cacheProvider, databaseProvider, spProvider);

    // View and Context come from the module given to the builder, not from the AppComponent.
    this.moduleProvider = CarPointListModule_ProvideViewFactory.create(builder.module);

    this.userProvider =
        new dagger.internal.Factory<LocationServiceImpl>() {
          private final AppComponent appComponent = builder.commonComponent;

          @Override
          public LocationServiceImpl get() {
            return Preconditions.checkNotNull(appComponent.getManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.contextProvider = CarPointListModule_ProvideContextFactory.create(builder.module);

    // databaseProvider is passed here as well as to the members injector above.
    this.presenterProvider =
        CarPointListPresenter_Factory.create(
            pointRepository, moduleProvider, databaseProvider, userProvider, contextProvider);

    this.activityInjector = CarPointListActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CarPointListActivity activity) {
    // Fills the activity's injected fields, taking its presenter from presenterProvider.
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CarPointListModule module;

    private AppComponent commonComponent;

    private Builder() {}

    /**
     * Both setters must have been called first; a missing one fails here with an
     * IllegalStateException naming its class, before any provider exists.
     */
    public CarPointListComponent build() {
      if (module == null) {
        throw new IllegalStateException(CarPointListModule.class.getCanonicalName() + " must be set");
      }
      if (commonComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CarPointListComponent2(this);
    }

    public Builder setModule(CarPointListModule module) {
      // Null is rejected at once, so build's checks only catch a setter that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setCommonComponent(AppComponent commonComponent) {
      this.commonComponent = Preconditions.checkNotNull(commonComponent);
      return this;
    }
  }
}
