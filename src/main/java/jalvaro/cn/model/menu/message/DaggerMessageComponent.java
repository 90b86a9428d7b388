/*
 * Builds the object graph for the two message screens. A Builder collects a MessageModule and an
 * AppComponent, and the private constructor wires the providers in initialize. The inject methods
 * then copy a MessagePresenter into the activity fields, plus a UserRepository for the check
 * screen. The HomeUIManager, the repositories and SP come from AppComponent getters, while the
 * View2 comes from the module. Both dependencies must be set before build, and each inject call
 * asks the providers afresh.
 */
package jalvaro.cn.model.menu.message;

import dagger.internal.Preconditions;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class DaggerMessageComponent implements MessageComponent {
  private Provider<MessageContract.View2> viewProvider;

  private Provider<HomeUIManager> messageModuleProvider;

  private Provider<UserRepository> loginProvider;

  private Provider<OrderRepository> apiProvider;

  private Provider<SP> spProvider;

  /**
   * Despite its name this is a members injector, not a factory; it is handed to
   * MessagePresenter_Factory together with the view and login providers.
   */
  private dagger.MembersInjector<MessagePresenter> presenterFactory;

  private Provider<MessagePresenter> messagePresenterProvider;

  private dagger.MembersInjector<MessageInfoActivity> messageInfoInjector;

  private dagger.MembersInjector<MessageCheckActivity> messageCheckInjector;

  private DaggerMessageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each anonymous factory captures builder.appComponent once, when it is constructed, and calls
    // the matching AppComponent getter on every get(), here getNavigator for the HomeUIManager. A
    // null result throws NullPointerException with the message shown instead of being passed on.
    this.messageModuleProvider = new dagger.internal.Factory<HomeUIManager>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public HomeUIManager get() {
        return Preconditions.checkNotNull(appComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // loginProvider is shared: it feeds the presenter's members, the presenter factory and the
    // check screen's userSession field.
    this.loginProvider = new dagger.internal.Factory<UserRepository>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.apiProvider = new dagger.internal.Factory<OrderRepository>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public OrderRepository get() {
        return Preconditions.checkNotNull(appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.spProvider = new dagger.internal.Factory<SP>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public SP get() {
        return Preconditions.checkNotNull(appComponent.getSp(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Order matters. The members injector must exist before the presenter factory that takes it,
    // and both activity injectors need messagePresenterProvider, so they are created last. No
    // caching wrapper is applied here, so every injection asks the factory for a presenter again.
    this.presenterFactory = MessagePresenter_MembersInjector.create(messageModuleProvider, loginProvider, apiProvider, spProvider);
    this.viewProvider = MessageModule_ProvideViewFactory.create(builder.messageModule);
    this.messagePresenterProvider = MessagePresenter_Factory.create(presenterFactory, viewProvider, loginProvider);
    this.messageInfoInjector = MessageInfoActivity_MembersInjector.create(messagePresenterProvider);
    this.messageCheckInjector = MessageCheckActivity_MembersInjector.create(messagePresenterProvider, loginProvider);
  }

  @Override
  public void inject(MessageInfoActivity messageInfoActivity) {
    messageInfoInjector.injectMembers(messageInfoActivity);
  }

  @Override
  public void inject(MessageCheckActivity messageCheckActivity) {
    messageCheckInjector.injectMembers(messageCheckActivity);
  }

  public static final class Builder {
    private MessageModule messageModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public MessageComponent build() {
      // build fails fast with IllegalStateException naming the missing type. The setters already
      // reject null, so a null here means that setter was never called.
      if (messageModule == null) {
        throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }

    public Builder messageModule(MessageModule messageModule) {
      this.messageModule = Preconditions.checkNotNull(messageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
