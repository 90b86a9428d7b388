/*
 * Builds the object graph for SettingActivity. The Builder requires a SettingModule and an
 * AppComponent, initialize chains providers from both into a SettingPresenter factory, and inject
 * hands the activity its presenter, UserRepository and SP. Four providers forward to AppComponent
 * getters and reject null results, and two more read the module's view and context. None of these
 * providers cache, so every get() asks AppComponent or the module again and each injection builds
 * a new SettingPresenter.
 */
package jalvaro.cn.model.menu.setting;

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

public final class DaggerSettingComponent implements SettingComponent {
  private Provider<HomeUIManager> getNavigatorProvider;

  private Provider<UserRepository> getHttpServiceProvider;

  private Provider<OrderRepository> getRepositoryProvider;

  private Provider<SP> getSpProvider;

  private MembersInjector<SettingPresenter> settingPresenterMembersInjector;

  private Provider<SettingContract.View2> provideViewProvider;

  private Provider<Context> provideContextProvider;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private DaggerSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider must be assigned before it is passed to the factories and
   * injectors built below it, or they would capture null.
   */
  private void initialize(final Builder builder) {

    this.getNavigatorProvider =
        new Factory<HomeUIManager>() {
          private final AppComponent appComponent = builder.appComponent;

          // Calls appComponent.getNavigator() on every get() and throws NullPointerException with
          // this message if it returns null; the three factories below behave the same way.
          @Override
          public HomeUIManager get() {
            return Preconditions.checkNotNull(
                appComponent.getNavigator(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getHttpServiceProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getHttpService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getSpProvider =
        new Factory<SP>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SP get() {
            return Preconditions.checkNotNull(
                appComponent.getSp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter's members injector fills the BasePresenter-level dependencies from the same
    // four AppComponent providers.
    this.settingPresenterMembersInjector =
        SettingPresenter_MembersInjector.create(
            getNavigatorProvider, getHttpServiceProvider, getRepositoryProvider, getSpProvider);

    this.provideViewProvider = SettingModule_ProvideViewFactory.create(builder.settingModule);

    this.provideContextProvider = SettingModule_ProvideContextFactory.create(builder.settingModule);

    // Combines the module's view and context with AppComponent services; the members injector runs
    // after the constructor.
    this.settingPresenterProvider =
        SettingPresenter_Factory.create(
            settingPresenterMembersInjector,
            provideViewProvider,
            getRepositoryProvider,
            getHttpServiceProvider,
            getNavigatorProvider,
            provideContextProvider);

    // Receives the presenter factory plus the UserRepository and SP providers, matching
    // SettingActivity's three @Inject fields.
    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(
            settingPresenterProvider, getHttpServiceProvider, getSpProvider);
  }

  @Override
  public void inject(SettingActivity activity) {
    // Each call builds a fresh presenter and fetches the other two members again.
    settingActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SettingModule settingModule;

    private AppComponent appComponent;

    private Builder() {}

    public SettingComponent build() {
      // Both dependencies are mandatory, so build fails with IllegalStateException naming the
      // missing class instead of creating a half-wired component.
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    public Builder settingModule(SettingModule settingModule) {
      // Null is rejected right here, so the null checks in build only catch a setter that was
      // never called.
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
