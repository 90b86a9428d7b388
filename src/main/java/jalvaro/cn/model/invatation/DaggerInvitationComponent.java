/*
 * Assembles the invitation screen's object graph and injects it into InvitationActivity. build()
 * insists that both an InvitationModule and an AppComponent were supplied, and initialize() then
 * creates one provider per dependency and chains them into injectors. The four app-level providers
 * read from the AppComponent on each get(). The view provider reads from the module. The presenter
 * factory combines the view and user repository with the presenter's base-class injector, and the
 * activity injector draws from all of these. No provider caches, so each inject(activity) call
 * builds a fresh InvitationPresenter.
 */
package jalvaro.cn.model.invatation;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class DaggerInvitationComponent implements InvitationComponent {
  private Provider<HomeUIManager> homeUIManagerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<SP> spProvider;

  /**
   * Fills the BasePresenter fields of each presenter the factory creates, so it must exist before
   * presenterProvider is built.
   */
  private MembersInjector<InvitationPresenter> presenterMembersInjector;

  private Provider<InvitationContract.ViewContract> viewProvider;

  private Provider<InvitationPresenter> presenterProvider;

  private MembersInjector<InvitationActivity> activityMembersInjector;

  private DaggerInvitationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each anonymous Factory copies builder.appComponent once and keeps the component, not the
    // builder; get() asks the component again on every call, and a null answer fails at once with
    // a NullPointerException carrying the message.
    this.homeUIManagerProvider =
        new Factory<HomeUIManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomeUIManager get() {
            return Preconditions.checkNotNull(
                appComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // This one provider is shared by the presenter injector, the presenter factory and the
    // activity injector.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.spProvider =
        new Factory<SP>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SP get() {
            return Preconditions.checkNotNull(appComponent.getSp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Assignment order matters: presenterMembersInjector and viewProvider must be set before
    // presenterProvider, which must be set before activityMembersInjector, or the later create()
    // calls would capture nulls.
    this.presenterMembersInjector =
        InvitationPresenter_MembersInjector.create(
            homeUIManagerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);

    this.viewProvider = InvitationModule_ProvideViewFactory.create(builder.module);

    this.presenterProvider =
        InvitationPresenter_Factory.create(
            presenterMembersInjector, viewProvider, userRepositoryProvider);

    this.activityMembersInjector =
        InvitationActivity_MembersInjector.create(
            presenterProvider, userRepositoryProvider, homeUIManagerProvider, orderRepositoryProvider);
  }

  @Override
  public void inject(InvitationActivity activity) {
    // Sets all four @Inject fields of the activity in one pass, creating a new presenter in the
    // process.
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private InvitationModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks run here rather than in the setters, so forgetting either setter only shows up
     * when build() is called.
     */
    public InvitationComponent build() {
      if (module == null) {
        throw new IllegalStateException(InvitationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInvitationComponent(this);
    }

    /**
     * A null module fails at once with a NullPointerException, before build() is reached.
     */
    public Builder module(InvitationModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
