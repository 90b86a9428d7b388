/*
 * Builds the feedback-picture screen's object graph by hand. A Builder collects an
 * UpOrderPicModule and an AppComponent, build() checks that both are present, and initialize()
 * turns them into providers. Four providers read shared services from the AppComponent, the module
 * supplies the view and Context, and together they feed the presenter's member injector and
 * factory. inject() then fills a CarFeedbackPicFrontActivity with a presenter, the OrderRepository
 * and the HomeUIManager. Each provider is created before any factory that takes it, which is why
 * the steps in initialize() run in this order.
 */
package jalvaro.cn.model.uporderpic;

import android.content.Context;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.AppComponent;

import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class DaggerCarFeedbackPicComponent implements CarFeedbackPicComponent {
  private Provider<HomeUIManager> apiService;

  private Provider<UserRepository> userManager;

  private Provider<OrderRepository> configStore;

  private Provider<SP> spHelper;

  private MembersInjector<UpOrderPicPresenter> userInfoRepo;

  private Provider<UpOrderPicContract.View2> presenterFactory;

  private Provider<Context> context;

  private Provider<UpOrderPicPresenter> presenter;

  private MembersInjector<CarFeedbackPicFrontActivity> injector;

  public static Builder builder() {
    return new Builder();
  }

  private DaggerCarFeedbackPicComponent(Builder builder) {
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These four providers keep no cached value: each get() asks the AppComponent again, and
    // Preconditions.checkNotNull throws NullPointerException if the component returns null.
    this.apiService =
        new Factory<HomeUIManager>() {
          private final AppComponent appComponent = builder.commonComponent;

          @Override
          public HomeUIManager get() {
            return Preconditions.checkNotNull(
                appComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Supplies the UserRepository returned by getHttpService().
    this.userManager =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.commonComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.configStore =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.commonComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.spHelper =
        new Factory<SP>() {
          private final AppComponent appComponent = builder.commonComponent;

          @Override
          public SP get() {
            return Preconditions.checkNotNull(
                appComponent.getSp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The member injector for the presenter is built before the presenter factory, which takes it
    // as its first argument.
    this.userInfoRepo =
        UpOrderPicPresenter_MembersInjector.create(
            this.apiService, this.userManager, this.configStore, this.spHelper);

    // Both the view and the Context come from the module passed to the Builder, so build() must
    // have that module before it gets here.
    this.presenterFactory = ProvideViewFactory.create(builder.module);

    this.context = ProvideContextFactory.create(builder.module);

    // The presenter provider combines the member injector, the module's view and Context, and the
    // OrderRepository and HomeUIManager providers.
    this.presenter =
        UpOrderPicPresenter_Factory.create(
            userInfoRepo, presenterFactory, context, configStore, apiService);

    // The activity injector depends on the presenter provider, so it has to be created last.
    this.injector =
        CarFeedbackPicFrontActivity_MembersInjector.create(
            this.presenter, this.configStore, this.apiService);
  }

  @Override
  public void inject(CarFeedbackPicFrontActivity activity) {
    // Hands all field filling to the activity injector set up in initialize().
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private UpOrderPicModule module;

    private AppComponent commonComponent;

    private Builder() {}

    public CarFeedbackPicComponent build() {
      // Both setters reject null at once, so these checks only trip when a setter was never called
      // before build().
      if (module == null) {
        throw new IllegalStateException(UpOrderPicModule.class.getCanonicalName() + " must be set");
      }
      if (commonComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCarFeedbackPicComponent(this);
    }

    public Builder upOrderPicModule(UpOrderPicModule module) {
      // Passing null throws NullPointerException here instead of failing later; returning the
      // builder allows chained calls.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent commonComponent) {
      this.commonComponent = Preconditions.checkNotNull(commonComponent);
      return this;
    }
  }
}
