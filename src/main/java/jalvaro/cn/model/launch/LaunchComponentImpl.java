/*
 * Builds LaunchActivity's object graph by hand, in Dagger's generated style. Four factories read
 * SP, HomeUIManager, UserRepository and OrderRepository from AppComponent, and a module factory
 * supplies the view. These feed the presenter's members injector, then the presenter factory, then
 * the activity injector. initialize must assign them in that order, because each create call
 * captures provider fields assigned before it. The builder requires both the module and
 * AppComponent before build succeeds.
 */
package jalvaro.cn.model.launch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class LaunchComponentImpl implements LaunchComponent {
  private Provider<LaunchPresenter> presenterProvider;

  private Provider<LaunchContract.LaunchView> viewProvider;

  private Provider<UserRepository> loginManagerProvider;

  private Provider<SP> spProvider;

  private Provider<HomeUIManager> imageLoaderProvider;

  private Provider<OrderRepository> dbProvider;

  private dagger.MembersInjector<LaunchPresenter> presenterMembersInjector;

  private dagger.MembersInjector<LaunchActivity> injectorProvider;

  private LaunchComponentImpl(LaunchComponentBuilder builder) {
    initialize(builder);
  }

  public static LaunchComponentBuilder builder() {
    return new LaunchComponentBuilder();
  }

  private void initialize(final LaunchComponentBuilder builder) {

    // These factories cache nothing: each get calls the AppComponent method again and throws if it
    // returns null.
    this.spProvider = new Factory<SP>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SP get() {
        return Preconditions.checkNotNull(appComponent.getSp(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.imageLoaderProvider = new Factory<HomeUIManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HomeUIManager get() {
        return Preconditions.checkNotNull(appComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.loginManagerProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.dbProvider = new Factory<OrderRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderRepository get() {
        return Preconditions.checkNotNull(appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Must be built before presenterProvider, which captures it on the next steps.
    this.presenterMembersInjector =
        LaunchPresenter_MembersInjector.create(
            imageLoaderProvider, loginManagerProvider, dbProvider, spProvider);

    // The view comes from the module the builder was given, so the presenter receives the activity
    // that built this component.
    this.viewProvider = LaunchModule_ProvideViewFactory.create(builder.module);

    this.presenterProvider = LaunchPresenter_Factory.create(
            presenterMembersInjector, viewProvider, loginManagerProvider);

    // The same loginManagerProvider feeds both the presenter and the activity's loginManager
    // field.
    this.injectorProvider = LaunchActivityMembersInjector
        .create(
            spProvider, presenterProvider, loginManagerProvider);
  }

  @Override
  public void inject(LaunchActivity activity) {
    injectorProvider.injectMembers(activity);
  }

  public static final class LaunchComponentBuilder {
    private LaunchModule module;

    private AppComponent appComponent;

    private LaunchComponentBuilder() {}

    public LaunchComponent build() {
      // Both dependencies are checked here, so a missing setter call fails at build time rather
      // than during injection.
      if (module == null) {
        throw new IllegalStateException(LaunchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LaunchComponentImpl(this);
    }

    public LaunchComponentBuilder setModule(LaunchModule module) {
      // The setters reject null at once, so build's checks only catch a setter that was never
      // called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public LaunchComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
