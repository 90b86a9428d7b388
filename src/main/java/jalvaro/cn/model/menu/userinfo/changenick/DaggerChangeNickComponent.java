/*
 * Wires the nickname screen from an AppComponent and a ChangeNickModule. The Builder requires
 * both, and the component's constructor runs initialize once to link the providers. Four
 * AppComponent getters become providers, and these feed the presenter's members injector. The
 * module supplies the view, the presenter factory combines these, and the activity injector
 * receives the presenter factory and the user repository provider. inject runs that injector on an
 * activity, so each activity gets a freshly built presenter.
 */
package jalvaro.cn.model.menu.userinfo.changenick;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;
import jalvaro.cn.common.AppComponent;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class DaggerChangeNickComponent implements ChangeNickComponent {
    private Provider<HomeUIManager> homeUIManagerProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<OrderRepository> orderRepositoryProvider;

    private Provider<SP> spProvider;

    private MembersInjector<ChangeNickPresenter> changeNickPresenterMembersInjector;

    private Provider<ChangeNickContract.View2> viewProvider;

    private Provider<ChangeNickPresenter> changeNickPresenterProvider;

    private MembersInjector<ChangeNickActivity> changeNickActivityMembersInjector;

    private DaggerChangeNickComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each create call uses fields assigned above it, and moving an assignment
     * after its first use would hand a null provider to the consumer.
     */
    private void initialize(final Builder builder) {
        // Each of these providers captures builder.appComponent when created and calls the getter
        // again on every get. Whether repeated calls return one shared object therefore depends on
        // AppComponent. A null result throws a NullPointerException with the message shown.
        this.homeUIManagerProvider = new Factory<HomeUIManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public HomeUIManager get() {
                return Preconditions.checkNotNull(
                        appComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This provider is used three times below: by the presenter's members injector, by the
        // presenter constructor and for the activity's own repository field.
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
        this.changeNickPresenterMembersInjector =
                ChangeNickPresenter_MembersInjector.create(
                        homeUIManagerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);
        this.viewProvider = ChangeNickModule_ProvideViewFactory.create(builder.changeNickModule);
        this.changeNickPresenterProvider =
                ChangeNickPresenter_Factory.create(
                        changeNickPresenterMembersInjector, viewProvider, userRepositoryProvider);
        // The activity's repository field and the one inside its presenter come from separate get
        // calls on the same provider.
        this.changeNickActivityMembersInjector =
                ChangeNickActivity_MembersInjector.create(changeNickPresenterProvider, userRepositoryProvider);
    }

    @Override
    public void inject(ChangeNickActivity activity) {
        changeNickActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ChangeNickModule changeNickModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * build checks the module before AppComponent, so when both are missing the error names
         * the module.
         */
        public ChangeNickComponent build() {
            if (changeNickModule == null) {
                throw new IllegalStateException(ChangeNickModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerChangeNickComponent(this);
        }

        public Builder changeNickModule(ChangeNickModule changeNickModule) {
            // The setter rejects a null argument itself, so build's null checks only catch setters
            // that were never called.
            this.changeNickModule = Preconditions.checkNotNull(changeNickModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
