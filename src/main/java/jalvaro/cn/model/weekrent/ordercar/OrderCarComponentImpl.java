/*
 * Builds the order-car injection graph and uses it to fill OrderCarActivity fields.
 * ComponentBuilder collects an OrderCarModule and an AppComponent, and build checks that both were
 * set. initialize then wires five providers read from AppComponent and two read from the module.
 * These feed the presenter's field injector and its constructor factory, which in turn feed the
 * activity injector. No provider here caches, so every inject call queries each provider again.
 */
package jalvaro.cn.model.weekrent.ordercar;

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

public final class OrderCarComponentImpl implements OrderCarComponent {
  private Provider<HomeUIManager> homeUIManager;

  private Provider<UserRepository> userRepository;

  private Provider<OrderRepository> orderRepository;

  private Provider<SP> sp;

  private MembersInjector<OrderCarPresenter> presenterFactory;

  private Provider<OrderCarContract.OrderCarView> viewProvider;

  private Provider<Context> contextProvider;

  private Provider<OrderCarPresenter> presenterProvider;

  private Provider<LocationServiceImpl> repositoryProvider;

  private MembersInjector<OrderCarActivity> injector;

  @Override
  public void inject(OrderCarActivity activity) {
    injector.injectMembers(activity);
  }

  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  private OrderCarComponentImpl(ComponentBuilder builder) {
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ComponentBuilder builder) {

    // Each AppComponent-backed provider captures appComponent when it is created and throws
    // NullPointerException if the getter returns null. The getter names differ from the supplied
    // types; for example, getNavigator supplies the HomeUIManager.
    this.homeUIManager =
        new Factory<HomeUIManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomeUIManager get() {
            return Preconditions.checkNotNull(
                appComponent.getNavigator(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepository =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getHttpService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.orderRepository =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.sp =
        new Factory<SP>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SP get() {
            return Preconditions.checkNotNull(
                appComponent.getSp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // This field injector must exist before presenterProvider, because the constructor factory
    // takes it and applies it to every presenter it builds.
    this.presenterFactory =
        OrderCarPresenter_MembersInjector.create(
            homeUIManager, userRepository, orderRepository, sp);

    this.viewProvider = OrderCarModule_ProvideViewFactory.create(builder.orderCarModule);

    this.contextProvider = OrderCarModule_ProvideContextFactory.create(builder.orderCarModule);

    // orderRepository feeds both the constructor and the field injector, so each presenter
    // receives it through two separate get calls.
    this.presenterProvider =
        OrderCarPresenter_Factory.create(
            presenterFactory, viewProvider, orderRepository, contextProvider);

    // The LocationServiceImpl comes from AppComponent.getManager and ends up in the activity's
    // userManager field.
    this.repositoryProvider =
        new Factory<LocationServiceImpl>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LocationServiceImpl get() {
            return Preconditions.checkNotNull(
                appComponent.getManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The activity injector is built last because it needs presenterProvider. inject only
    // delegates here, so every injection constructs a fresh presenter.
    this.injector =
        OrderCarActivity_MembersInjector.create(presenterProvider, repositoryProvider);
  }

  public static final class ComponentBuilder {
    private OrderCarModule orderCarModule;

    private AppComponent appComponent;

    private ComponentBuilder() {}

    /**
     * Both dependencies are required. A missing one throws IllegalStateException naming its class
     * before any provider is created.
     */
    public OrderCarComponent build() {
      if (orderCarModule == null) {
        throw new IllegalStateException(
            OrderCarModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new OrderCarComponentImpl(this);
    }

    /**
     * The setters reject null immediately and return the builder for chaining. Calling a setter
     * twice keeps the later value.
     */
    public ComponentBuilder setOrderCarModule(OrderCarModule orderCarModule) {
      this.orderCarModule = Preconditions.checkNotNull(orderCarModule);
      return this;
    }

    public ComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
