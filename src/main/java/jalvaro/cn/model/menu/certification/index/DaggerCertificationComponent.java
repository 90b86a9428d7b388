package jalvaro.cn.model.menu.certification.index;

import android.content.Context;

import c.k.e_2;
import c.k.j_2;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

/**
 * Wires the certification screen. AppComponent supplies the user repository, HomeUIManager,
 * OrderRepository and SP. CertificationModule supplies the view and context.
 */
public final class DaggerCertificationComponent implements CertificationComponent {
  private Provider<UserRepository> repositoryProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<SP> spProvider;

  private c.e_2<CertificationPresenter> presenterMembersInjector;

  private Provider<CertificationContract.View2> viewProvider;

  private Provider<Context> contextProvider;

  private Provider<CertificationPresenter> presenterProvider;

  private c.e_2<CertificationActivity> activityMembersInjector;

  private DaggerCertificationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The AppComponent method names differ from the types: getHttpService gives UserRepository,
    // getNavigator gives HomeUIManager, and getRepository gives OrderRepository.
    this.repositoryProvider = new e_2<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return j_2.a(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.homeUIManagerProvider = new e_2<HomeUIManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HomeUIManager get() {
        return j_2.a(appComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.orderRepositoryProvider = new e_2<OrderRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderRepository get() {
        return j_2.a(appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.spProvider = new e_2<SP>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SP get() {
        return j_2.a(appComponent.getSp(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Order matters here. Each provider below reads fields assigned above it, so moving a line
    // earlier would pass null into create.
    this.presenterMembersInjector = CertificationPresenter_MembersInjector.create(homeUIManagerProvider, repositoryProvider, orderRepositoryProvider, spProvider);
    this.viewProvider = CertificationModule_ProvideViewFactory.create(builder.certificationModule);
    this.contextProvider = CertificationModule_ProvideContextFactory.create(builder.certificationModule);
    this.presenterProvider = CertificationPresenter_Factory.create(presenterMembersInjector, viewProvider, repositoryProvider, contextProvider);
    this.activityMembersInjector = CertificationActivity_MembersInjector.create(repositoryProvider, presenterProvider);
  }

  @Override
  public void inject(CertificationActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CertificationModule certificationModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both the module and AppComponent must be set, otherwise build throws IllegalStateException
     * naming the missing one.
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
      this.certificationModule = j_2.a(certificationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = j_2.a(appComponent);
      return this;
    }
  }
}
