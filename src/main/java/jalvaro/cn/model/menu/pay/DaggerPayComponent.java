/*
 * Builds the pay screen's dependency graph. A Builder collects a PayModule and an AppComponent,
 * and build() refuses to continue if either is unset. initialize() then chains providers: four
 * factories backed by the AppComponent feed the PayPresenterImpl members injector; that injector,
 * together with the module's view and mode providers, feeds the PayPresenterImpl factory; and that
 * factory feeds the PayActivity injector. inject() fills an activity's injected fields by pulling
 * values through this chain at the moment it is called.
 */
package jalvaro.cn.model.menu.pay;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class DaggerPayComponent implements PayComponent {
  /**
   * Each of the four anonymous factories below copies builder.appComponent into its own field, and
   * its get() asks the AppComponent again on every call rather than holding a value fetched at
   * build time.
   */
  private Provider<HomeUIManager> accountManagerProvider;

  private Provider<UserRepository> appComponentProvider;

  private Provider<OrderRepository> paymentProvider;

  private Provider<SP> spProvider;

  private MembersInjector<PayPresenterImpl> presenterProvider;

  private Provider<PayContract.PayView> viewProvider;

  private Provider<Integer> modeProvider;

  private Provider<PayPresenterImpl> payPresenterProvider;

  private MembersInjector<PayActivity> injector;

  private DaggerPayComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.accountManagerProvider = new Factory<HomeUIManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HomeUIManager get() {
        // checkNotNull throws a NullPointerException with this message if getNavigator() returns
        // null, so a missing binding fails while the activity is being injected rather than at
        // first use.
        return Preconditions.checkNotNull(appComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.appComponentProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.paymentProvider = new Factory<OrderRepository>() {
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
    // Order matters here: each create call captures the providers passed to it, so
    // presenterProvider must exist before payPresenterProvider, and payPresenterProvider before
    // injector; paymentProvider is handed to both the members injector and the presenter factory.
    this.presenterProvider = PayPresenterImpl_MembersInjector.create(accountManagerProvider, appComponentProvider, paymentProvider, spProvider);
    // Both the view and the mode come from the PayModule instance the activity supplied, so they
    // carry whatever that module was constructed with.
    this.viewProvider = PayModuleProvideViewFactory.create(builder.payModule);
    this.modeProvider = PayModuleProvideModeFactory.create(builder.payModule);
    this.payPresenterProvider = PayPresenterImpl_Factory.create(presenterProvider, viewProvider, paymentProvider, modeProvider);
    // The activity receives a presenter from payPresenterProvider and a UserRepository from
    // appComponentProvider, which reads getHttpService().
    this.injector = PayActivityMembersInjector.create(payPresenterProvider, appComponentProvider);
  }

  @Override
  public void inject(PayActivity activity) {
    // Fills the activity's @Inject fields; until this runs, presenter and accountManager on the
    // activity are null.
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private PayModule payModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails fast with IllegalStateException when a setter was never called, naming the missing
     * type by its canonical class name.
     */
    public PayComponent build() {
      if (payModule == null) {
        throw new IllegalStateException(PayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayComponent(this);
    }

    public Builder payModule(PayModule payModule) {
      // Null is rejected here at set time, so the checks in build() only catch setters that were
      // never called.
      this.payModule = Preconditions.checkNotNull(payModule);
      return this;
    }

    public Builder appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
