/*
 * Wires the dependencies of CertificationActivity. Four providers read services from the
 * AppComponent, and two read the view and Context from CertificationModule. These feed the
 * presenter members injector, then the presenter factory, and finally the activity injector. All
 * of this is built once in initialize; inject only runs the activity injector.
 */
package jalvaro.cn.model.menu.certification.index;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class DaggerCertificationComponent implements CertificationComponent {
  private Provider<UserRepository> repositoryProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<SP> spProvider;

  private dagger.MembersInjector<CertificationPresenter> presenterMembersInjector;

  private Provider<CertificationContract.View2> viewProvider;

  private Provider<Context> contextProvider;

  private Provider<CertificationPresenter> presenterProvider;

  private dagger.MembersInjector<CertificationActivity> activityMembersInjector;

  /**
   * Reachable only through Builder.build, which has already checked that both inputs are set.
   */
  private DaggerCertificationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryProvider = new Factory<UserRepository>() {
      // The AppComponent is read from the builder when initialize runs. Later changes to the
      // builder do not affect this component.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        // Calls the AppComponent on every get, with no caching. A null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.homeUIManagerProvider = new Factory<HomeUIManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HomeUIManager get() {
        return Preconditions.checkNotNull(appComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.orderRepositoryProvider = new Factory<OrderRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderRepository get() {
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
    // Order matters here. Each create call captures the providers assigned above it, so a provider
    // assigned later would be captured as null.
    this.presenterMembersInjector = CertificationPresenter_MembersInjector.create(homeUIManagerProvider, repositoryProvider, orderRepositoryProvider, spProvider);
    this.viewProvider = CertificationModule_ProvideViewFactory.create(builder.certificationModule);
    this.contextProvider = CertificationModule_ProvideContextFactory.create(builder.certificationModule);
    // The same repositoryProvider feeds both the presenter constructor and the presenter's
    // base-class field.
    this.presenterProvider = CertificationPresenter_Factory.create(presenterMembersInjector, viewProvider, repositoryProvider, contextProvider);
    // presenterProvider is the factory itself with no caching wrapper, so every inject call builds
    // a new presenter.
    this.activityMembersInjector = CertificationActivity_MembersInjector.create(repositoryProvider, presenterProvider);
  }

  @Override
  public void inject(CertificationActivity activity) {
    // Sets the activity's repository and presenter fields. Those providers are called at this
    // moment, not when the component was built.
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CertificationModule certificationModule;

    private AppComponent appComponent;

    /**
     * Private so that instances come only from DaggerCertificationComponent.builder().
     */
    private Builder() {
    }

    /**
     * Missing inputs fail here with IllegalStateException naming the class. A null argument fails
     * earlier, in the setters.
     */
    public CertificationComponent build() {
      if (certificationModule == null) {
        throw new IllegalStateException(CertificationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCertificationComponent(this);
    }

    public Builder certificationModule(CertificationModule certificationModule) {
      // Rejects a null module with NullPointerException at the moment it is set, rather than later
      // in build.
      this.certificationModule = Preconditions.checkNotNull(certificationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
