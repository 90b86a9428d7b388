/*
 * Wires the dependencies of the ongoing-trip screens. The Builder collects an OngoingModule and an
 * AppComponent, initialize turns them into a set of providers, and the two inject methods push
 * those providers into a WeekRentOnGoingActivity or a TimeRentOnGoingActivity. App-wide objects
 * come from AppComponent getters wrapped in anonymous factories, while the view and the Context
 * come from the module. No provider here wraps another in a cache, so each get() calls its source
 * again.
 */
package app.car.control;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.map.location.LocationServiceImpl;
import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.point.PointRepositoryImpl;
import app.user.UserRepository;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.model.ongoing.timerent.TimeRentOnGoingActivity;
import jalvaro.cn.model.ongoing.timerent.TimeRentOnGoingActivity_MembersInjector;
import jalvaro.cn.model.ongoing.weekrent.WeekRentOnGoingActivity;
import jalvaro.cn.model.ongoing.weekrent.WeekRentOnGoingActivity_MembersInjector;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerOngoingComponent implements OngoingComponent {
  /**
   * Every field is assigned once in initialize and only read afterwards, through the injectors
   * built from them.
   */
  private Provider<Context> contextProvider;

  /**
   * Despite its name, this holds a MembersInjector rather than a Provider, and it is passed to the
   * presenter factory as its first argument.
   */
  private MembersInjector<CarControlPresenter> presenterProvider;

  private Provider<LocationServiceImpl> locationServiceProvider;

  private Provider<HomeUIManager> modelProvider;

  /**
   * Supplies the UserRepository returned by AppComponent.getHttpService.
   */
  private Provider<UserRepository> stateProvider;

  private Provider<OrderRepository> dataProvider;

  private Provider<PointRepositoryImpl> helperProvider;

  private Provider<CarControlPresenter> mainPresenterProvider;

  private Provider<OngoingContract.ContractView> viewProvider;

  private Provider<SP> sharedPrefsProvider;

  private MembersInjector<WeekRentOnGoingActivity> weekRentInjector;

  private MembersInjector<TimeRentOnGoingActivity> timeRentInjector;

  /**
   * Instances come only from Builder.build, which has already checked that both dependencies are
   * set.
   */
  private DaggerOngoingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each provider must be set before any factory that takes it is
   * created, because Java passes the field's current value, and a field still unassigned would be
   * passed as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.locationServiceProvider =
        new Factory<LocationServiceImpl>() {
          // Reads builder.appComponent once, when the factory is created, then calls the getter on
          // every get() and throws NullPointerException with this message if the getter returns
          // null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LocationServiceImpl get() {
            return Preconditions.checkNotNull(
                appComponent.getManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.modelProvider =
        new Factory<HomeUIManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomeUIManager get() {
            return Preconditions.checkNotNull(
                appComponent.getNavigator(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.stateProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getHttpService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.dataProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.sharedPrefsProvider =
        new Factory<SP>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SP get() {
            return Preconditions.checkNotNull(
                appComponent.getSp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Created before mainPresenterProvider because it is that factory's first argument.
    this.presenterProvider =
        PresenterModelFactory.create(modelProvider, stateProvider, dataProvider, sharedPrefsProvider);
    this.viewProvider = ViewFactory.create(builder.ongoingModule);
    this.helperProvider =
        new Factory<PointRepositoryImpl>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PointRepositoryImpl get() {
            return Preconditions.checkNotNull(
                appComponent.getHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The Context comes from the module, not from AppComponent, so it is whatever Context the
    // module was built with.
    this.contextProvider = ContextFactory.create(builder.ongoingModule);
    // Nine providers feed the presenter; the same state, data, location and sharedPrefs providers
    // are shared with both activity injectors below.
    this.mainPresenterProvider =
        OngoingPresenterFactory.create(
            presenterProvider,
            viewProvider,
            stateProvider,
            modelProvider,
            dataProvider,
            helperProvider,
            contextProvider,
            locationServiceProvider,
            sharedPrefsProvider);
    // Week-rent injection takes four providers; time-rent takes these same four plus dataProvider.
    this.weekRentInjector =
        WeekRentOnGoingActivity_MembersInjector.create(
            locationServiceProvider, mainPresenterProvider, sharedPrefsProvider, stateProvider);
    this.timeRentInjector =
        TimeRentOnGoingActivity_MembersInjector.create(
            locationServiceProvider,
            dataProvider,
            mainPresenterProvider,
            sharedPrefsProvider,
            stateProvider);
  }

  /**
   * Valid only on an instance from build(), since initialize has then set the injector.
   */
  @Override
  public void inject(WeekRentOnGoingActivity activity) {
    weekRentInjector.injectMembers(activity);
  }

  @Override
  public void inject(TimeRentOnGoingActivity activity) {
    timeRentInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OngoingModule ongoingModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The null checks happen here and not in the setters, so forgetting a setter call fails with
     * the missing type's canonical name.
     */
    public OngoingComponent build() {
      if (ongoingModule == null) {
        throw new IllegalStateException(OngoingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOngoingComponent(this);
    }

    /**
     * Rejects null at once, so the check in build only catches a setter that was never called.
     */
    public Builder ongoingModule(OngoingModule ongoingModule) {
      this.ongoingModule = Preconditions.checkNotNull(ongoingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
