/*
 * Builds MenuActivity's object graph from an AppComponent and a MenuModule. initialize wires the
 * providers in dependency order: first four adapters over AppComponent's services, then the
 * module's view and context factories, then a MenuPresenter factory that combines them, and last
 * the activity injector. inject passes the activity to that injector, so each call constructs a
 * new MenuPresenter because no provider here caches its result. Instances can only be made through
 * MenuComponentBuilder, which rejects a missing module or AppComponent.
 */
package jalvaro.cn.model.menu.index;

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

public final class MenuComponentImpl implements MenuComponent {
  private Provider<HomeUIManager> homeUIManagerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<SP> spProvider;

  private MembersInjector<MenuPresenter> presenterMembersInjector;

  private Provider<MenuContract.View2> presenterViewProvider;

  private Provider<Context> contextProvider;

  private Provider<MenuPresenter> presenterProvider;

  private MembersInjector<MenuActivity> activityMembersInjector;

  public static MenuComponentBuilder builder() {
    return new MenuComponentBuilder();
  }

  private MenuComponentImpl(MenuComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Order matters here: each provider is handed to later ones as an object, so it must be assigned
   * first, or the later factory would capture null.
   */
  private void initialize(final MenuComponentBuilder builder) {
    this.homeUIManagerProvider =
        new Factory<HomeUIManager>(){
          // Captures builder.appComponent when the provider is created; build has already checked
          // that it is non-null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomeUIManager get() {
            // Calls AppComponent on every get, so it returns whatever instance that component
            // gives; a null from it becomes a NullPointerException here.
            return Preconditions.checkNotNull(
                appComponent.getNavigator(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.userRepositoryProvider =
        new Factory<UserRepository>(){
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            // This UserRepository from getHttpService is passed to the presenter's constructor and
            // its base-class field, and is also injected into the activity's messageService.
            return Preconditions.checkNotNull(
                appComponent.getHttpService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.orderRepositoryProvider =
        new Factory<OrderRepository>(){
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.spProvider =
        new Factory<SP>(){
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SP get() {
            return Preconditions.checkNotNull(
                appComponent.getSp(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.presenterMembersInjector =
        MenuPresenter_MembersInjector.create(
            homeUIManagerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);
    this.presenterViewProvider = MenuModule_ProvideViewFactory.create(builder.module);
    this.contextProvider = MenuModule_ProvideContextFactory.create(builder.module);
    // The presenter factory receives the members injector, so the base-class fields are set right
    // after each presenter is constructed.
    this.presenterProvider =
        MenuPresenter_Factory.create(
            presenterMembersInjector, presenterViewProvider, userRepositoryProvider, contextProvider);
    this.activityMembersInjector =
        MenuActivityMembersInjector.create(presenterProvider, userRepositoryProvider);
  }

  @Override
  public void inject(MenuActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class MenuComponentBuilder {
    private MenuModule module;

    private AppComponent appComponent;

    private MenuComponentBuilder() {}

    /**
     * Both parts are required; checking them here means the anonymous providers never read a null
     * appComponent.
     */
    public MenuComponent build() {
      if (module == null) {
        throw new IllegalStateException(MenuModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MenuComponentImpl(this);
    }

    public MenuComponentBuilder setModule(MenuModule module) {
      // checkNotNull rejects a null argument at once, so the failure shows up at the setter call
      // rather than later in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public MenuComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
