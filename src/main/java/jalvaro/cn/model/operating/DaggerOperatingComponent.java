/*
 * Wires the operating-range screen. The Builder collects an OperatingModule and an AppComponent,
 * initialize turns them into a chain of providers, and inject pushes a newly built
 * OperatingRangePresenter into an OperatingRangeActivity. Each provider backed by AppComponent
 * calls its getter again on every get and rejects null. None of the providers caches, so every
 * inject call builds a new presenter. The order inside initialize matters because each create call
 * captures the current value of the provider fields passed to it.
 */
package jalvaro.cn.model.operating;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.map.location.LocationServiceImpl;
import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.point.PointRepositoryImpl;
import app.user.UserRepository;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class DaggerOperatingComponent implements OperatingComponent {
  private Provider<HomeUIManager> homeUiManagerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<SP> spProvider;

  private MembersInjector<OperatingRangePresenter> presenterMembersInjector;

  private Provider<OperatingContract.View2> viewProvider;

  private Provider<PointRepositoryImpl> locationServiceProvider;

  private Provider<LocationServiceImpl> locationRepositoryProvider;

  private Provider<OperatingRangePresenter> presenterProvider;

  private MembersInjector<OperatingRangeActivity> activityMembersInjector;

  /**
   * Private, and reached only through Builder.build after its checks.
   */
  private DaggerOperatingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once per component. Each anonymous Factory copies builder.appComponent into its own field
   * at this point, so later changes to the Builder do not reach this component.
   */
  private void initialize(final Builder builder) {
    this.homeUiManagerProvider =
        new Factory<HomeUIManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomeUIManager get() {
            // HomeUIManager comes from AppComponent.getNavigator. A null result throws a
            // NullPointerException here instead of reaching a presenter.
            return Preconditions.checkNotNull(
                appComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.spProvider =
        new Factory<SP>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SP get() {
            return Preconditions.checkNotNull(
                appComponent.getSp(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Must come after the four providers above, since create receives their current values. The
    // injector later sets the BasePresenter fields of each new presenter.
    this.presenterMembersInjector =
        OperatingRangePresenter_MembersInjector.create(
            homeUiManagerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);
    // Each get from this provider returns the view the module was built with.
    this.viewProvider = OperatingModule_ProvideViewFactory.create(builder.module);
    this.locationServiceProvider =
        new Factory<PointRepositoryImpl>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PointRepositoryImpl get() {
            // PointRepositoryImpl comes from getHelper, and LocationServiceImpl (below) from
            // getManager; both feed the presenter constructor.
            return Preconditions.checkNotNull(
                appComponent.getHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.locationRepositoryProvider =
        new Factory<LocationServiceImpl>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LocationServiceImpl get() {
            return Preconditions.checkNotNull(
                appComponent.getManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // homeUiManagerProvider goes both here and into the members injector, so building one
    // presenter calls getNavigator twice.
    this.presenterProvider =
        OperatingRangePresenter_Factory.create(
            presenterMembersInjector,
            viewProvider,
            homeUiManagerProvider,
            locationServiceProvider,
            locationRepositoryProvider);
    // Comes last because it needs presenterProvider already assigned.
    this.activityMembersInjector = OperatingRangeActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(OperatingRangeActivity activity) {
    // Each call builds a new presenter through the chain above and assigns it to the activity.
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OperatingModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must have been called. A missing one throws IllegalStateException naming its
     * type, so no component is built with a null dependency.
     */
    public OperatingComponent build() {
      if (module == null) {
        throw new IllegalStateException(OperatingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOperatingComponent(this);
    }

    public Builder module(OperatingModule module) {
      // Null is rejected at the setter, so the checks in build only catch setters that were never
      // called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
