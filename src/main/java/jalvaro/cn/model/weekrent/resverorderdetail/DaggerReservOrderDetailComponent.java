/*
 * Builds the object graph for the reservation order detail screen and uses it to fill the
 * activity's presenter field. A Builder collects a ReservOrderDetailModule and an AppComponent,
 * and build() checks that both are present before initialize() wires the providers. Four providers
 * forward to AppComponent accessors and two come from the module. These feed the presenter's
 * members injector and factory, which in turn feed the activity injector that inject() calls. No
 * provider here caches its result, so each inject() call builds a fresh presenter.
 */
package jalvaro.cn.model.weekrent.resverorderdetail;

import android.content.Context;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class DaggerReservOrderDetailComponent implements ReservOrderDetailComponent {
    /**
     * Each get() on this field calls appComponent.getNavigator() again rather than reusing an
     * earlier result.
     */
    private Provider<HomeUIManager> homeUIManagerProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<OrderRepository> orderRepositoryProvider;

    private Provider<SP> spProvider;

    private dagger.MembersInjector<ReservOrderDetailPresenter>
        presenterMembersInjector;

    private Provider<ReservOrderDetailContract.View> viewProvider;

    private Provider<Context> contextProvider;

    private Provider<ReservOrderDetailPresenter> presenterProvider;

    private dagger.MembersInjector<ReservOrderDetailActivity>
        membersInjector;

    private DaggerReservOrderDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each factory or injector takes providers that must already exist: the
     * AppComponent and module providers come first, then the presenter's members injector, then
     * presenterProvider, then the activity injector.
     */
    private void initialize(final Builder builder) {
        this.homeUIManagerProvider = new dagger.internal.Factory<HomeUIManager>() {
            // Reads the dependency once, when this component is built, so later changes to the
            // builder do not reach this provider; each get() still calls the accessor anew and
            // throws NullPointerException if it returns null.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public HomeUIManager get() {
                return dagger.internal.Preconditions.checkNotNull(
                    appComponent.getNavigator(),
                    "Cannot return null from a non-@Nullable component method");
            }
        };
        // UserRepository is taken from getHttpService(), so this mapping must change together with
        // AppComponent's accessor.
        this.userRepositoryProvider = new dagger.internal.Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return dagger.internal.Preconditions.checkNotNull(
                    appComponent.getHttpService(),
                    "Cannot return null from a non-@Nullable component method");
            }
        };
        // The same orderRepositoryProvider is passed both to the presenter's members injector and
        // to its constructor factory.
        this.orderRepositoryProvider = new dagger.internal.Factory<OrderRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public OrderRepository get() {
                return dagger.internal.Preconditions.checkNotNull(
                    appComponent.getRepository(),
                    "Cannot return null from a non-@Nullable component method");
            }
        };
        this.spProvider = new dagger.internal.Factory<SP>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public SP get() {
                return dagger.internal.Preconditions.checkNotNull(
                    appComponent.getSp(),
                    "Cannot return null from a non-@Nullable component method");
            }
        };
        // Sets the inherited BasePresenter fields after construction; presenterProvider below
        // takes it, so it must be created first.
        this.presenterMembersInjector =
            ReservOrderDetailPresenter_MembersInjector.create(
                homeUIManagerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);
        this.viewProvider = ReservOrderDetailModule_ProvideViewFactory.create(builder.module);
        this.contextProvider = ReservOrderDetailModule_ProvideContextFactory.create(builder.module);
        this.presenterProvider =
            ReservOrderDetailPresenter_Factory.create(
                presenterMembersInjector, viewProvider, orderRepositoryProvider, contextProvider);
        this.membersInjector = ReservOrderDetailActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(ReservOrderDetailActivity activity) {
        // Each call asks presenterProvider for a new presenter and assigns it, so injecting the
        // same activity twice replaces its earlier presenter.
        membersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ReservOrderDetailModule module;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Both setters must be called first; a missing one fails here with IllegalStateException
         * naming its class, for example when only appComponent was set.
         */
        public ReservOrderDetailComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                    ReservOrderDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerReservOrderDetailComponent(this);
        }

        public Builder module(ReservOrderDetailModule module) {
            // Null is rejected here with NullPointerException, before build() is ever reached.
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
