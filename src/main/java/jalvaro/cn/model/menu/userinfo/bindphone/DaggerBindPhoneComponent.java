/*
 * Wires the object graph for the bind-phone screen from an AppComponent and a BindMobileModule.
 * The Builder collects both and refuses to build if either is missing. The constructor then runs
 * initialize, which turns each AppComponent getter into a provider and feeds those into the
 * presenter's members injector and factory. Last, it wraps the presenter provider in the
 * activity's members injector. inject hands an activity to that final injector, so each presenter
 * an activity receives is built fresh through this chain.
 */
package jalvaro.cn.model.menu.userinfo.bindphone;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.map.presenter.HomeUIManager;
import app.map.location.LocationServiceImpl;
import app.order.repository.OrderRepository;
import app.user.UserRepository;
import jalvaro.cn.common.AppComponent;
import jalvaro.cn.model.menu.userinfo.changephone.ChangeMobileContract;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class DaggerBindPhoneComponent implements BindMobileComponent {
    private Provider<HomeUIManager> homeUIManagerProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<OrderRepository> orderRepositoryProvider;

    private Provider<SP> spProvider;

    private MembersInjector<BindMobilePresenter> bindMobilePresenterMembersInjector;

    private Provider<ChangeMobileContract.View2> viewProvider;

    private Provider<LocationServiceImpl> locationServiceImplProvider;

    private Provider<BindMobilePresenter> bindMobilePresenterProvider;

    private MembersInjector<BindMobileActivity> membersInjector;

    private DaggerBindPhoneComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The assignments follow dependency order: each create call reads fields already set above it,
     * so moving one below its consumer would pass a null provider into the chain.
     */
    private void initialize(final Builder builder) {
        // Each AppComponent-backed provider copies builder.appComponent into its own field when
        // created and calls the matching getter again on every get. A null result raises a
        // NullPointerException with the given message instead of reaching the presenter.
        this.homeUIManagerProvider = new Factory<HomeUIManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public HomeUIManager get() {
                return Preconditions.checkNotNull(
                        appComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This provider is shared: the members injector and the presenter constructor both read
        // it, each through its own get call.
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getHttpService(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.orderRepositoryProvider = new Factory<OrderRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public OrderRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.spProvider = new Factory<SP>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public SP get() {
                return Preconditions.checkNotNull(
                        appComponent.getSp(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.bindMobilePresenterMembersInjector =
                BindPhonePresenter_MembersInjector.create(
                        homeUIManagerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);
        // The view comes from the module given to the builder, not from AppComponent.
        this.viewProvider = BindMobileModule_ProvideViewFactory.create(builder.bindMobileModule);
        this.locationServiceImplProvider = new Factory<LocationServiceImpl>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public LocationServiceImpl get() {
                return Preconditions.checkNotNull(
                        appComponent.getManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.bindMobilePresenterProvider =
                BindPhonePresenter_Factory.create(
                        bindMobilePresenterMembersInjector,
                        viewProvider,
                        userRepositoryProvider,
                        locationServiceImplProvider);
        // The activity injector needs only the presenter provider; each injection asks it for a
        // new presenter.
        this.membersInjector = BindMobileActivity_MembersInjector.create(bindMobilePresenterProvider);
    }

    @Override
    public void inject(BindMobileActivity activity) {
        membersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private BindMobileModule bindMobileModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Both dependencies are checked here, so a missing one fails with an IllegalStateException
         * naming its class rather than later during injection.
         */
        public BindMobileComponent build() {
            if (bindMobileModule == null) {
                throw new IllegalStateException(BindMobileModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBindPhoneComponent(this);
        }

        public Builder bindMobileModule(BindMobileModule bindMobileModule) {
            // The setters reject null at once, so build only sees a null field when the setter was
            // never called.
            this.bindMobileModule = Preconditions.checkNotNull(bindMobileModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
