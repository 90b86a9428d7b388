/*
 * Builds the dependency graph for the three order-list fragments from an AppComponent and an
 * OrderModule, then injects each fragment kind through its own members injector. The Builder
 * checks both inputs and passes itself to the private constructor, which runs initialize once to
 * wire every provider. Providers backed by the AppComponent look their value up on every get().
 * The presenter provider combines those with the view from the module's factory, and all three
 * fragment injectors share it.
 */
package jalvaro.cn.model.menu.order;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class OrderFragmentComponent implements OrderComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HomeUIManager> httpClientProvider;

  private Provider<OrderRepository> cacheProvider;

  private Provider<SP> spProvider;

  private MembersInjector<OrderPresenter> presenterFactory;

  private Provider<OrderContract.OrderViewContract> viewProvider;

  private Provider<OrderPresenter> presenterProvider;

  private MembersInjector<OrderCompleteFragment> completeInjector;

  private MembersInjector<OrderUnpaidFragment> unpaidInjector;

  private MembersInjector<OrderResverFragment> resverInjector;

  public static Builder builder() {
    return new Builder();
  }

  private OrderFragmentComponent(Builder builder) {

    initialize(builder);
  }

  /**
   * Order matters here: each field is passed into the creations after it, so a provider used
   * before its assignment would be captured as null. The four AppComponent providers come first,
   * then the presenter's members injector, the view, the presenter provider and finally the three
   * fragment injectors.
   */
  private void initialize(final Builder builder) {
    // Each anonymous factory copies builder.appComponent once and calls its getter again on every
    // get(); a null result throws NullPointerException with the given message instead of being
    // passed on.
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.httpClientProvider = new Factory<HomeUIManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HomeUIManager get() {
        return Preconditions.checkNotNull(appComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.cacheProvider = new Factory<OrderRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderRepository get() {
        return Preconditions.checkNotNull(appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.spProvider = new Factory<SP>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SP get() {
        return Preconditions.checkNotNull(appComponent.getSp(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Fills an OrderPresenter's fields from the navigator, user repository, order repository and
    // SP providers built just above.
    this.presenterFactory = OrderPresenter_MembersInjector.create(httpClientProvider, userRepositoryProvider, cacheProvider, spProvider);

    this.viewProvider = OrderModule_ProvideViewFactory.create(builder.fragmentModule);

    // Takes presenterFactory together with the view and order repository providers, so it can only
    // be created after those three exist.
    this.presenterProvider = OrderPresenter_Factory.create(presenterFactory, viewProvider, cacheProvider);

    // All three fragment injectors receive the same user repository and presenter providers.
    this.completeInjector = OrderCompleteFragment_MembersInjector.create(userRepositoryProvider, presenterProvider);

    this.unpaidInjector = OrderUnpaidFragment_MembersInjector.create(userRepositoryProvider, presenterProvider);

    this.resverInjector = OrderResverFragment_MembersInjector.create(userRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectCompleteFragment(OrderCompleteFragment fragment) {
    completeInjector.injectMembers(fragment);
  }

  @Override
  public void injectUnpaidFragment(OrderUnpaidFragment fragment) {
    unpaidInjector.injectMembers(fragment);
  }

  @Override
  public void injectResverFragment(OrderResverFragment fragment) {
    resverInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private OrderModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both fields are required; a missing one fails here with IllegalStateException naming its
     * class, so initialize never runs with a null builder field.
     */
    public OrderComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(OrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new OrderFragmentComponent(this);
    }

    public Builder setFragmentModule(OrderModule fragmentModule) {
      // A null module is rejected right away by checkNotNull rather than later at build().
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
