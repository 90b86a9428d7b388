/*
 * Builds UserInfoPresenter and injects it into UserInfoActivity. The Builder collects the
 * AppComponent and the UserInfoModule. initialize wraps four AppComponent getters as providers and
 * feeds them, together with the module's view, into the presenter's factory and injector. It ends
 * with the activity injector that inject calls. Nothing is cached, so each provider call asks
 * AppComponent or the module again, and each injection builds a new presenter.
 */
package jalvaro.cn.model.menu.userinfo.userinfodetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class UserInfoComponentImpl implements UserInfoComponent {
  private Provider<UserInfoContract.UserInfoContractView> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserInfoPresenter> presenterProvider;

  private Provider<HomeUIManager> uiManagerProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<SP> spProvider;

  private dagger.MembersInjector<UserInfoPresenter> presenterMembersInjector;

  private dagger.MembersInjector<UserInfoActivity> userInfoMembersInjector;

  private UserInfoComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each of these factories captures builder.appComponent when it is created and calls the
    // getter on every get; a null result throws NullPointerException with the given message.
    // HomeUIManager comes from getNavigator, UserRepository from getHttpService and
    // OrderRepository from getRepository.
    this.uiManagerProvider =
        new Factory<HomeUIManager>() {
          private final AppComponent appComponent;

          {
            this.appComponent = builder.appComponent;
          }

          @Override
          public HomeUIManager get() {
            return Preconditions.checkNotNull(
                appComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent;

          {
            this.appComponent = builder.appComponent;
          }

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getHttpService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent;

          {
            this.appComponent = builder.appComponent;
          }

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.spProvider =
        new Factory<SP>() {
          private final AppComponent appComponent;

          {
            this.appComponent = builder.appComponent;
          }

          @Override
          public SP get() {
            return Preconditions.checkNotNull(appComponent.getSp(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Order matters here: each create takes providers assigned above, and moving a line earlier
    // would pass a field that is still null.
    this.presenterMembersInjector =
        UserInfoPresenterMembersInjector.create(
            uiManagerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);
    this.viewProvider = UserInfoViewFactory.create(builder.module);
    // The same userRepositoryProvider feeds both the constructor argument and the BasePresenter
    // field, so the presenter receives the repository from two separate get calls.
    this.presenterProvider =
        UserInfoPresenterFactory.create(presenterMembersInjector, viewProvider, userRepositoryProvider);
    this.userInfoMembersInjector = UserInfoActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(UserInfoActivity activity) {
    userInfoMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private UserInfoModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and the AppComponent must be set before build; if either is missing, build
     * throws IllegalStateException naming its class.
     */
    public UserInfoComponent build() {
      if (module == null) {
        throw new IllegalStateException(UserInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new UserInfoComponentImpl(this);
    }

    public Builder module(UserInfoModule module) {
      // Setters reject null at once through checkNotNull.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
