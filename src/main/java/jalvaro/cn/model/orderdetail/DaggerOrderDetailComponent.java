/*
 * Wires the order detail screen's object graph from an OrderDetailModule and an AppComponent
 * supplied to the Builder. initialize turns the AppComponent into four providers for
 * HomeUIManager, UserRepository, OrderRepository and SP, which feed the presenter members
 * injector. The module feeds the view provider, and both combine into a presenter provider. The
 * activity members injector then draws on that presenter provider and the UserRepository provider.
 * None of these providers cache, so each get asks the AppComponent or builds a new presenter
 * again.
 */
package jalvaro.cn.model.orderdetail;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class DaggerOrderDetailComponent implements OrderDetailComponent {
    /**
     * The last link in the provider chain and the only one inject uses.
     */
    private MembersInjector<OrderDetailActivity> activityMembersInjector;

    private Provider<OrderDetailContract.View2> viewProvider;

    private Provider<HomeUIManager> homeUIManagerProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<OrderRepository> orderRepositoryProvider;

    private Provider<SP> spProvider;

    private MembersInjector<OrderDetailPresenter> presenterMembersInjector;

    private Provider<OrderDetailPresenter> presenterProvider;

    /**
     * Private, so instances come only from Builder.build, which has already checked that both
     * inputs are set.
     */
    private DaggerOrderDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters: presenterMembersInjector reads the four AppComponent providers,
     * presenterProvider reads it and viewProvider, and activityMembersInjector reads
     * presenterProvider, so each must be built after the providers it takes.
     */
    private void initialize(final Builder builder) {
        this.homeUIManagerProvider =
                new Factory<HomeUIManager>() {
                    // The AppComponent is captured when initialize runs, so later builder changes
                    // do not reach this provider.
                    private final AppComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public HomeUIManager get() {
                        // HomeUIManager comes from getNavigator on every get; a null result throws
                        // NullPointerException with this message instead of reaching the
                        // presenter.
                        return Preconditions.checkNotNull(
                                applicationComponent.getNavigator(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    private final AppComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public UserRepository get() {
                        // UserRepository is taken from getHttpService and is null-checked the same
                        // way.
                        return Preconditions.checkNotNull(
                                applicationComponent.getHttpService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.orderRepositoryProvider =
                new Factory<OrderRepository>() {
                    private final AppComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public OrderRepository get() {
                        // OrderRepository comes from getRepository; the presenter gets it both
                        // through its constructor and through its base-class field.
                        return Preconditions.checkNotNull(
                                applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.spProvider =
                new Factory<SP>() {
                    private final AppComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public SP get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getSp(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.presenterMembersInjector =
                OrderDetailPresenterMembersInjector.create(
                        homeUIManagerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);

        // builder.module cannot be null here, because build rejects a missing module.
        this.viewProvider = OrderDetailModuleProvideViewFactory.create(builder.module);

        this.presenterProvider =
                OrderDetailPresenterFactory.create(
                        presenterMembersInjector, viewProvider, orderRepositoryProvider);

        // The same userRepositoryProvider serves both the presenter's base field and the
        // activity's own field, though each get asks the AppComponent again.
        this.activityMembersInjector =
                OrderDetailActivityMembersInjector.create(presenterProvider, userRepositoryProvider);
    }

    @Override
    public void inject(OrderDetailActivity activity) {
        // A null activity makes the injector throw NullPointerException before any provider is
        // called.
        activityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private OrderDetailModule module;

        private AppComponent applicationComponent;

        private Builder() {
        }

        /**
         * Both setters must be called before build; a missing one raises IllegalStateException
         * naming that type's canonical name.
         */
        public OrderDetailComponent build() {
            if (module == null) {
                throw new IllegalStateException(OrderDetailModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOrderDetailComponent(this);
        }

        public Builder orderDetailModule(OrderDetailModule module) {
            // Null is rejected here at once, so build's null checks only catch a setter that was
            // never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
