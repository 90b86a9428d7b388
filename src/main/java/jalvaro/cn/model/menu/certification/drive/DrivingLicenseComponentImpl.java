/*
 * Implements DrivingLicenseComponent by wiring providers into one chain. Four factories read
 * UserRepository, HomeUIManager, OrderRepository and SP from the AppComponent, and the module
 * supplies the view and the Context. These feed the presenter factory, and that factory in turn
 * feeds the activity injector. All of the wiring happens once in initialize(). No provider here
 * caches anything, so each get() asks its source again and each activity injection builds a new
 * presenter. The Builder requires both the module and the AppComponent before build().
 */
package jalvaro.cn.model.menu.certification.drive;

import android.content.Context;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class DrivingLicenseComponentImpl implements DrivingLicenseComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<SP> spProvider;

  private MembersInjector<DrivingLicensePresenter> drivingLicensePresenterMembersInjector;

  private Provider<DrivingLicenseContract.View> provideViewProvider;

  private Provider<Context> provideContextProvider;

  private Provider<DrivingLicensePresenter> drivingLicensePresenterProvider;

  private MembersInjector<DrivingLicenseActivity> drivingLicenseActivityMembersInjector;

  private DrivingLicenseComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each anonymous factory copies builder.appComponent into its own field when it is created, so
    // later changes to the builder do not reach it. The UserRepository here comes from
    // AppComponent.getHttpService().
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            // checkNotNull turns a null returned by the AppComponent into a NullPointerException
            // with this message at get() time, rather than at some later use.
            return Preconditions.checkNotNull(
                appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.homeUIManagerProvider =
        new Factory<HomeUIManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomeUIManager get() {
            return Preconditions.checkNotNull(
                appComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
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
            return Preconditions.checkNotNull(appComponent.getSp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // This injector must exist before the presenter factory, which takes it as an argument. The
    // same userRepositoryProvider feeds both BasePresenter's field and the presenter's
    // constructor.
    this.drivingLicensePresenterMembersInjector =
        DrivingLicensePresenter_MembersInjector.create(
            homeUIManagerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);

    // The view and the Context come from the module instance set on the builder.
    this.provideViewProvider = DrivingLicenseModule_ProvideViewFactory.create(builder.module);

    this.provideContextProvider = DrivingLicenseModule_ProvideContextFactory.create(builder.module);

    this.drivingLicensePresenterProvider =
        DrivingLicensePresenter_Factory.create(
            drivingLicensePresenterMembersInjector,
            provideViewProvider,
            userRepositoryProvider,
            provideContextProvider);

    // The activity injector is built last because it needs the finished presenter factory.
    this.drivingLicenseActivityMembersInjector =
        DrivingLicenseActivity_MembersInjector.create(
            userRepositoryProvider, drivingLicensePresenterProvider);
  }

  @Override
  public void injectMembers(DrivingLicenseActivity activity) {
    // Each call pulls a new presenter, so injecting the same activity twice replaces its
    // presenter.
    drivingLicenseActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private DrivingLicenseModule module;

    private AppComponent appComponent;

    private Builder() {}

    public DrivingLicenseComponent build() {
      // A missing module or AppComponent is reported at build() with the class name, instead of as
      // a null at the first injection.
      if (module == null) {
        throw new IllegalStateException(DrivingLicenseModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DrivingLicenseComponentImpl(this);
    }

    public Builder module(DrivingLicenseModule module) {
      // The setters reject null at once, so build() only needs to check for a setter that was
      // never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
