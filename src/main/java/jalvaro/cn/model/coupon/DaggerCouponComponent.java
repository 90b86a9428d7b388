/*
 * Builds and holds the coupon injection graph for one screen. The Builder takes a CouponViewModule
 * and an AppComponent. initialize then wires providers over AppComponent's getters, the
 * presenter's members injector and factory, and one members injector per screen type. Each inject
 * call forwards to the matching injector. No provider caches its result, so every injection builds
 * a new presenter.
 */
package jalvaro.cn.model.coupon;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class DaggerCouponComponent implements CouponComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private Provider<SP> spProvider;

  private MembersInjector<CouponPresenterImpl> couponPresenterImplMembersInjector;

  private Provider<CouponContract.CouponView> couponViewProvider;

  /**
   * Unscoped, so each get() runs the factory and builds a new CouponPresenterImpl.
   */
  private Provider<CouponPresenterImpl> couponPresenterImplProvider;

  private MembersInjector<UsedCouponFragment> usedCouponFragmentMembersInjector;

  private MembersInjector<InvalidCouponFragment> invalidCouponFragmentMembersInjector;

  private MembersInjector<NoUsedCouponFragment> noUsedCouponFragmentMembersInjector;

  private Provider<OrderRepository> orderRepositoryProvider;

  private MembersInjector<CouponActivity> couponActivityMembersInjector;

  /**
   * Private so that only Builder.build, after its checks, can create a component.
   */
  private DaggerCouponComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(Builder builder) {  
    // Each AppComponent-backed provider copies builder.appComponent when it is created and calls
    // the matching getter on every get(), turning a null result into a NullPointerException.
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

    // Order matters here. Each create stores the provider reference it receives, so every provider
    // must be assigned before the injector or factory that takes it; built earlier, that injector
    // or factory would hold null.
    this.couponActivityMembersInjector =
        CouponActivity_MembersInjector.create(orderRepositoryProvider);

    // UserRepository is taken from getHttpService, HomeUIManager from getNavigator and SP from
    // getSp.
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

    this.homeUIManagerProvider =
        new Factory<HomeUIManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomeUIManager get() {
            return Preconditions.checkNotNull(
                appComponent.getNavigator(),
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

    // The same four providers feed the base-class members of every presenter this component
    // builds.
    this.couponPresenterImplMembersInjector =
        CouponPresenterImpl_MembersInjector.create(
            homeUIManagerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);

    // Reads builder.viewModule, which build has already checked for null.
    this.couponViewProvider =
        CouponViewModule_ProvideCouponViewFactory.create(builder.viewModule);

    // The presenter draws the user repository twice: once for its constructor and once through the
    // members injector.
    this.couponPresenterImplProvider =
        CouponPresenterImpl_Factory.create(
            couponPresenterImplMembersInjector, couponViewProvider, userRepositoryProvider);

    // The three fragment injectors share couponPresenterImplProvider, but each get() makes its own
    // presenter, so no two fragments share one.
    this.usedCouponFragmentMembersInjector =
        UsedCouponFragment_MembersInjector.create(userRepositoryProvider, couponPresenterImplProvider);

    this.invalidCouponFragmentMembersInjector =
        InvalidCouponFragment_MembersInjector.create(userRepositoryProvider, couponPresenterImplProvider);

    this.noUsedCouponFragmentMembersInjector =
        NoUsedCouponFragment_MembersInjector.create(userRepositoryProvider, couponPresenterImplProvider);
  }

  @Override
  public void inject(CouponActivity activity) {  
    // Fills the activity's presenter member from orderRepositoryProvider.
    couponActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(UsedCouponFragment fragment) {  
    usedCouponFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(InvalidCouponFragment fragment) {  
    invalidCouponFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NoUsedCouponFragment fragment) {  
    noUsedCouponFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two required inputs. Both setters reject null at once and return the builder for
   * chaining.
   */
  public static final class Builder {
    private CouponViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Fails with IllegalStateException naming the missing type if either input was never set, so
     * initialize can read both without checks.
     */
    public CouponComponent build() {  
      if (viewModule == null) {
        throw new IllegalStateException(CouponViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCouponComponent(this);
    }

    public Builder viewModule(CouponViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
