/*
 * initialize builds a chain of providers once. Four of them read shared services from the app
 * component; the presenter factory combines those services with the module's view and context; the
 * activity injector uses that factory. inject only runs this chain on the given activity. The
 * builder needs both the module and the app component before build creates the component.
 */
package jalvaro.cn.model.menu.certification.id;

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

/**
 * Wires the ID card page's presenter and activity from IDCardCertificationModule and the app-wide
 * component. No provider caches its result, so each injection builds a new presenter.
 */
public final class DaggerIDCardCertificationComponent2 implements IDCardCertificationComponent2 {
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<HomeUIManager> homeUIManagerProvider;
  private Provider<OrderRepository> orderRepositoryProvider;
  private Provider<SP> spProvider;
  private MembersInjector<IDCardCertificationPresenter> presenterMembersInjector;
  private Provider<IDCardCertificationPresenter> presenterProvider;
  private MembersInjector<IDCardCertificationActivity> activityMembersInjector;

  private DaggerIDCardCertificationComponent2(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Each factory reads the app component again on every get and throws NullPointerException if
    // it returns null, so a missing service fails at injection time. The UserRepository comes from
    // getHttpService and the HomeUIManager from getNavigator.
    this.userRepositoryProvider = new Factory<UserRepository>() {
      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.homeUIManagerProvider = new Factory<HomeUIManager>() {
      @Override
      public HomeUIManager get() {
        return Preconditions.checkNotNull(appComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.orderRepositoryProvider = new Factory<OrderRepository>() {
      @Override
      public OrderRepository get() {
        return Preconditions.checkNotNull(appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.spProvider = new Factory<SP>() {
      @Override
      public SP get() {
        return Preconditions.checkNotNull(appComponent.getSp(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // These four services reach the presenter through its members injector, separately from the
    // constructor arguments the factory below is given.
    this.presenterMembersInjector = IDCardCertificationPresenter_MembersInjector.create(
        homeUIManagerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);
    Provider<IDCardCertificationContract.View2> viewProvider =
        IDCardCertificationModule_ProvideViewFactory.create(builder.module);
    Provider<Context> contextProvider = IDCardCertificationModule_ProvideContextFactory.create(builder.module);
    // The presenter factory receives the members injector together with the providers for the
    // view, the user repository and the context.
    this.presenterProvider = IDCardCertificationPresenter_Factory.create(
        presenterMembersInjector, viewProvider, userRepositoryProvider, contextProvider);
    this.activityMembersInjector = IDCardCertificationActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(IDCardCertificationActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private IDCardCertificationModule module;
    private AppComponent appComponent;

    private Builder() {}

    /** Both the module and appComponent must be set; a missing one throws IllegalStateException. */
    public IDCardCertificationComponent2 build() {
      // The setters already reject a null argument, but one that is never called is only caught
      // here. Without these checks that would surface later, inside initialize.
      if (module == null) {
        throw new IllegalStateException(IDCardCertificationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIDCardCertificationComponent2(this);
    }

    public Builder iDCardCertificationModule(IDCardCertificationModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
