/*
 * Wires the traffic-violations presenter into both violation activities. initialize builds
 * providers that read four services from the application component. It combines them with the view
 * and context from the module into one presenter provider, and wraps that provider in one members
 * injector per activity. The Builder must receive both the module and the application component
 * before build, and each inject method only forwards to its injector.
 */
package jalvaro.cn.model.menu.trafficviolations.index;

import android.content.Context;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.model.menu.trafficviolations.detail.TrafficViolationsDetailsActivity;
import jalvaro.cn.model.menu.trafficviolations.detail.TrafficViolationsDetailsActivity_MembersInjector;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class DaggerTrafficViolationsComponent implements TrafficViolationsComponent {
  private Provider<HomeUIManager> serviceProvider;

  private Provider<UserRepository> repositoryProvider;

  private Provider<OrderRepository> cacheProvider;

  private Provider<SP> spProvider;

  /**
   * Fills the presenter's injected fields with the four app-level services after its constructor
   * has run.
   */
  private MembersInjector<TrafficViolationPresenter> presenterFactory;

  private Provider<TrafficViolationsContract.View2> viewProvider;

  private Provider<Context> contextProvider;

  private Provider<TrafficViolationPresenter> presenterProvider;

  private MembersInjector<TrafficViolationsActivity> activityInjector;

  private MembersInjector<TrafficViolationsDetailsActivity> detailActivityInjector;

  private DaggerTrafficViolationsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each of these factories keeps the application component and asks it again on every get,
    // throwing NullPointerException if the component returns null.
    this.serviceProvider = new Factory<HomeUIManager>() {
      private final AppComponent applicationComponent = builder.applicationComponent;

      @Override
      public HomeUIManager get() {
        return Preconditions.checkNotNull(applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.repositoryProvider = new Factory<UserRepository>() {
      private final AppComponent applicationComponent = builder.applicationComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(applicationComponent.getHttpService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.cacheProvider = new Factory<OrderRepository>() {
      private final AppComponent applicationComponent = builder.applicationComponent;

      @Override
      public OrderRepository get() {
        return Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.spProvider = new Factory<SP>() {
      private final AppComponent applicationComponent = builder.applicationComponent;

      @Override
      public SP get() {
        return Preconditions.checkNotNull(applicationComponent.getSp(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Order matters: presenterFactory needs the four app providers, and presenterProvider needs
    // presenterFactory plus the view and context providers, so each is built before whatever uses
    // it.
    this.presenterFactory = TrafficViolationPresenter_MembersInjector.create(serviceProvider, repositoryProvider, cacheProvider, spProvider);
    this.viewProvider = ProvideViewFactory.create(builder.module);
    this.contextProvider = ProvideContextFactory.create(builder.module);
    // repositoryProvider feeds both the presenter's constructor and its injected fields.
    this.presenterProvider = TrafficViolationPresenter_Factory.create(presenterFactory, viewProvider, repositoryProvider, contextProvider);
    this.activityInjector = TrafficViolationsActivity_MembersInjector.create(presenterProvider);
    // Both injectors use presenterProvider, so either activity gets a presenter built from this
    // component's view and context.
    this.detailActivityInjector = TrafficViolationsDetailsActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void injectActivity(TrafficViolationsActivity activity) {
    activityInjector.injectMembers(activity);
  }

  @Override
  public void injectDetailActivity(TrafficViolationsDetailsActivity activity) {
    detailActivityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TrafficViolationsModule module;

    private AppComponent applicationComponent;

    private Builder() {
    }

    public TrafficViolationsComponent build() {
      // Both checks run before the constructor, so initialize never sees a null module or
      // application component.
      if (module == null) {
        throw new IllegalStateException(TrafficViolationsModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTrafficViolationsComponent(this);
    }

    public Builder module(TrafficViolationsModule module) {
      // checkNotNull throws NullPointerException on null, so a missing argument fails at the
      // setter call.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder applicationComponent(AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
