/*
 * Wires the reservation-complete screen's object graph by hand. Four factories read shared
 * services from AppComponent and two read the view and Context from ReservCompleteModule. These
 * feed the presenter factory, and the presenter plus a location-service provider feed the
 * activity's members injector. A Builder collects the module and AppComponent, and build() checks
 * that both are set. The constructor runs initialize once, and inject then fills a
 * ReservCompleteActivity. Each get() reaches back to its source, because none of these providers
 * is wrapped in a caching provider here.
 */
package jalvaro.cn.model.weekrent.reservecomplete;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.map.presenter.HomeUIManager;
import app.map.location.LocationServiceImpl;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class ReservCompleteComponentImpl implements ReservCompleteComponent {
  private Provider<HomeUIManager> apiProvider;

  private Provider<UserRepository> repositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<SP> spProvider;

  private MembersInjector<ReservCompletePresenter> presenterFactory;

  private Provider<ReservCompleteContract.View2> viewProvider;

  private Provider<Context> contextProvider;

  private Provider<ReservCompletePresenter> presenterProvider;

  private Provider<LocationServiceImpl> orderRepositoryProvider2;

  private MembersInjector<ReservCompleteActivity> membersInjector;

  private ReservCompleteComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider must exist before it is passed into a later factory. The
   * AppComponent factories come before presenterFactory, the view and context providers before
   * presenterProvider, and presenterProvider and orderRepositoryProvider2 before membersInjector.
   * If this order changed, a later factory would receive a null provider.
   */
  private void initialize(final Builder builder) {
    // Each anonymous Factory copies builder.appComponent into its own field when it is created.
    // Its get() then calls the component method on every request and turns a null result into a
    // NullPointerException.
    this.apiProvider =
        new Factory<HomeUIManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomeUIManager get() {
            return Preconditions.checkNotNull(
                appComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Wraps getHttpService, which the component types as UserRepository.
    this.repositoryProvider =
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
                appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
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

    // This MembersInjector takes the four AppComponent-backed providers and is handed to the
    // presenter factory together with the view, order repository and Context providers.
    this.presenterFactory =
        ReservCompletePresenterMembersInjector.create(
            apiProvider, repositoryProvider, orderRepositoryProvider, spProvider);

    this.viewProvider = ModuleViewProvider.create(builder.module);

    this.contextProvider = ModuleContextProvider.create(builder.module);

    this.presenterProvider =
        ReservCompletePresenterFactory.create(
            presenterFactory, viewProvider, orderRepositoryProvider, contextProvider);

    // Wraps getManager, which supplies the LocationServiceImpl that the activity injector stores
    // in locationService.
    this.orderRepositoryProvider2 =
        new Factory<LocationServiceImpl>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LocationServiceImpl get() {
            return Preconditions.checkNotNull(
                appComponent.getManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.membersInjector =
        ReservCompleteMembersInjector.create(presenterProvider, orderRepositoryProvider2);
  }

  @Override
  public void inject(ReservCompleteActivity target) {
    membersInjector.injectMembers(target);
  }

  public static final class Builder {
    private ReservCompleteModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both values are required. If one is missing, build() raises IllegalStateException naming
     * that class; for example, builder().setModule(m).build() fails when setAppComponent was never
     * called.
     */
    public ReservCompleteComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            ReservCompleteModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ReservCompleteComponentImpl(this);
    }

    /**
     * Rejects null at once through checkNotNull, so build() only finds a missing value when the
     * setter was never called. A second call replaces the earlier module.
     */
    public Builder setModule(ReservCompleteModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
