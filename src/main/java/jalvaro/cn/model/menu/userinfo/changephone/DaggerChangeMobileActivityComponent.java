/*
 * Implements ChangeMobileActivityComponent by wiring all providers once, in the constructor. Four
 * factories read HomeUIManager, UserRepository, OrderRepository and SP from the AppComponent, and
 * the module supplies the view. These feed the presenter factory, whose provider the activity
 * injector uses. inject only runs that activity injector, so each call hands the activity a newly
 * built presenter; the Builder must receive both the module and the AppComponent before build.
 */
package jalvaro.cn.model.menu.userinfo.changephone;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class DaggerChangeMobileActivityComponent implements ChangeMobileActivityComponent {
  private Provider<HomeUIManager> homeUIManagerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<SP> spProvider;

  private MembersInjector<ChangeMobilePresenter> presenterMembersInjector;

  private Provider<ChangeMobileContract.View2> viewProvider;

  private Provider<ChangeMobilePresenter> presenterProvider;

  private MembersInjector<ChangeMobileActivity> activityMembersInjector;

  private DaggerChangeMobileActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures provider fields that are assigned above it, so moving
   * a line above its inputs would pass null.
   */
  private void initialize(final Builder builder) {

    this.homeUIManagerProvider =
        new Factory<HomeUIManager>() {
          // Taken from the builder when the factory is made; get asks the AppComponent again on
          // every call.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomeUIManager get() {
            return Preconditions.checkNotNull(
                appComponent.getNavigator(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // UserRepository comes from getHttpService, and this provider feeds both the base-field
    // injector and the presenter's constructor.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getHttpService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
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

    this.presenterMembersInjector =
        ChangeMobilePresenter_MembersInjector.create(
            homeUIManagerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);

    this.viewProvider = ChangeMobileModule_ProvideViewFactory.create(builder.module);

    this.presenterProvider =
        ChangeMobilePresenter_Factory.create(
            presenterMembersInjector, viewProvider, userRepositoryProvider);

    this.activityMembersInjector =
        ChangeMobileActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ChangeMobileActivity instance) {
    activityMembersInjector.injectMembers(instance);
  }

  public static final class Builder {
    private ChangeMobileModule module;

    private AppComponent appComponent;

    private Builder() {}

    public ChangeMobileActivityComponent build() {
      // build fails with an IllegalStateException naming whichever input was never set; the
      // setters already reject null.
      if (module == null) {
        throw new IllegalStateException(ChangeMobileModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangeMobileActivityComponent(this);
    }

    public Builder setModule(ChangeMobileModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
