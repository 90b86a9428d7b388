/*
 * Wires the return-confirm graph. The builder collects the module and AppComponent, and initialize
 * links the providers so that injecting the activity builds a presenter. Four providers read from
 * AppComponent on every get, and the module supplies the view and Context. The presenter factory
 * combines these with the members injector, and the activity injector stores the result in the
 * activity's presenter field. Nothing is cached, so each inject call creates a new presenter and
 * queries AppComponent again.
 */
package jalvaro.cn.model.returncar;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class DaggerCarReturnConfirmComponent implements CarReturnConfirmComponent {
  private Provider<HomeUIManager> homeUIManagerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<SP> spProvider;

  private MembersInjector<CarReturnConfirmPresenter> presenterMembersInjector;

  private Provider<CarReturnConfirmContract.View> viewProvider;

  private Provider<Context> contextProvider;

  private Provider<CarReturnConfirmPresenter> presenterProvider;

  private MembersInjector<CarReturnConfirmActivity> activityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which checks that both inputs are set.
   */
  private DaggerCarReturnConfirmComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is created before any provider that takes it, and the
   * activity injector comes last.
   */
  private void initialize(final Builder builder) {
    // Each anonymous provider copies the builder's AppComponent, calls it on every get, and
    // rejects a null result with NullPointerException.
    this.homeUIManagerProvider = new Factory<HomeUIManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HomeUIManager get() {
        return Preconditions.checkNotNull(
            appComponent.getNavigator(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // UserRepository comes from AppComponent's getHttpService method, just as HomeUIManager above
    // comes from getNavigator.
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getHttpService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.orderRepositoryProvider = new Factory<OrderRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getRepository(),
            "Cannot return null from a non-@Nullable component method");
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

    this.presenterMembersInjector =
        CarReturnConfirmPresenter_MembersInjector.create(
            homeUIManagerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);

    // Both module providers read the single module given to the builder, so the view and Context
    // are whatever the activity passed to that module.
    this.viewProvider = CarReturnConfirmModule_ProvideViewFactory.create(builder.module);

    this.contextProvider = CarReturnConfirmModule_ProvideContextFactory.create(builder.module);

    this.presenterProvider =
        CarReturnConfirmPresenter_Factory.create(
            presenterMembersInjector,
            viewProvider,
            contextProvider,
            orderRepositoryProvider,
            spProvider);

    this.activityMembersInjector =
        CarReturnConfirmActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CarReturnConfirmActivity activity) {
    // Each call runs the whole chain, so the activity's presenter field is replaced by a newly
    // built presenter.
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CarReturnConfirmModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must be called first, and a missing one fails here with IllegalStateException
     * naming its type. The setters themselves reject null with NullPointerException.
     */
    public CarReturnConfirmComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            CarReturnConfirmModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCarReturnConfirmComponent(this);
    }

    public Builder carReturnConfirmModule(CarReturnConfirmModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
