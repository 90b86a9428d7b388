/*
 * Wires the activity's injection graph. Four providers read HomeUIManager, UserRepository,
 * OrderRepository and SP from AppComponent and feed the presenter field injector. The module
 * supplies the view, and the presenter factory combines these into the provider that the activity
 * injector uses. Builder requires both the module and AppComponent before build, and initialize
 * sets up every provider once per component; each inject call then creates a fresh presenter.
 */
package jalvaro.cn.model.menu.certification.authorization;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class DaggerAlibabaPreAuthorizationComponent implements AlibabaPreAuthorizationComponent {
  private Provider<HomeUIManager> javaUtilScannerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<SP> spProvider;

  private MembersInjector<AlibabaPreAuthorizationPresenter> alibabaPreAuthorizationPresenterMembersInjector;

  private Provider<AlibabaPreAuthorizationContract.View> provideViewProvider;

  private Provider<AlibabaPreAuthorizationPresenter> alibabaPreAuthorizationPresenterProvider;

  private MembersInjector<AlibabaPreAuthorizationActivity> alibabaPreAuthorizationActivityMembersInjector;

  private DaggerAlibabaPreAuthorizationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each anonymous factory copies appComponent from the builder once, then calls AppComponent on
    // every get, so nothing is cached. A null return throws NullPointerException.
    this.javaUtilScannerProvider = new Factory<HomeUIManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HomeUIManager get() {
        return Preconditions.checkNotNull(appComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        // UserRepository is taken from getHttpService, and HomeUIManager above from getNavigator.
        return Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.orderRepositoryProvider = new Factory<OrderRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderRepository get() {
        // This one provider serves both the presenter constructor and its inherited field, so both
        // hold whatever getRepository returns at that injection.
        return Preconditions.checkNotNull(appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.spProvider = new Factory<SP>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SP get() {
        return Preconditions.checkNotNull(appComponent.getSp(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The order matters: each create uses providers assigned on earlier lines, so moving a line
    // above one it depends on would hand it a null provider.
    this.alibabaPreAuthorizationPresenterMembersInjector = AlibabaPreAuthorizationPresenter_MembersInjector.create(javaUtilScannerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);
    this.provideViewProvider = AlibabaPreAuthorizationModule_ProvideViewFactory.create(builder.module);
    this.alibabaPreAuthorizationPresenterProvider = AlibabaPreAuthorizationPresenter_Factory.create(alibabaPreAuthorizationPresenterMembersInjector, provideViewProvider, orderRepositoryProvider);
    this.alibabaPreAuthorizationActivityMembersInjector = AlibabaPreAuthorizationActivity_MembersInjector.create(alibabaPreAuthorizationPresenterProvider);
  }

  @Override
  public void inject(AlibabaPreAuthorizationActivity activity) {
    // The activity injector calls the presenter provider, so each activity gets a newly built
    // presenter.
    alibabaPreAuthorizationActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AlibabaPreAuthorizationModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public AlibabaPreAuthorizationComponent build() {
      // Both checks run at build, so a missing setModule or setAppComponent fails here, naming the
      // class, rather than on first injection.
      if (module == null) {
        throw new IllegalStateException(AlibabaPreAuthorizationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlibabaPreAuthorizationComponent(this);
    }

    public Builder setModule(AlibabaPreAuthorizationModule module) {
      // checkNotNull rejects a null argument at once, so the checks in build catch only setters
      // that were never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
