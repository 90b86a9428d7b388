/*
 * Wires the cash pledge screen: the Builder takes an AppComponent and a CashPledgeModule,
 * initialize turns them into providers, and inject fills a CashPledgeActivity. AppComponent
 * supplies the UserRepository, HomeUIManager, OrderRepository and SP, each read again through an
 * anonymous Factory on every get(). The module supplies the view and Context. The presenter
 * provider combines both sources and is handed to the activity injector together with the same
 * UserRepository provider.
 */
package jalvaro.cn.model.menu.certification.cash;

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

public final class DaggerCashPledgeComponent implements CashPledgeComponent {
    private Provider<Context> contextProvider;
    private MembersInjector<CashPledgeActivity> cashPledgeActivityMembersInjector;
    private MembersInjector<CashPledgePresenter> cashPledgePresenterMembersInjector;
    private Provider<CashPledgePresenter> cashPledgePresenterProvider;
    private Provider<CashPledgeContract.CashPledgeView> provideViewProvider;
    private Provider<HomeUIManager> provideViewProvider2;
    private Provider<OrderRepository> provideViewProvider3;
    private Provider<SP> spProvider;
    private Provider<UserRepository> userRepositoryProvider;

    public static final class Builder {
        private AppComponent appComponent;
        private CashPledgeModule cashPledgeModule;

        private Builder() {
        }

        /**
         * Both parts are required. A missing module is reported first, then a missing
         * AppComponent, each as an IllegalStateException naming the class. For example, a builder
         * with only appComponent set fails on the module check.
         */
        public CashPledgeComponent build() {
            if (this.cashPledgeModule == null) {
                throw new IllegalStateException(CashPledgeModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent != null) {
                return new DaggerCashPledgeComponent(this);
            } else {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
        }

        /**
         * The setters reject null at once, so build() only sees null when a setter was never
         * called; calling a setter twice keeps the last value.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder cashPledgeModule(CashPledgeModule cashPledgeModule) {
            this.cashPledgeModule = Preconditions.checkNotNull(cashPledgeModule);
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private DaggerCashPledgeComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Order matters. The four AppComponent providers must exist before the presenter members
     * injector is made, and the view, context and presenter providers must exist before the
     * activity injector, because each create call captures the provider fields as they stand at
     * that moment.
     */
    private void initialize(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // Calls getHttpService() on every get(). This one provider feeds the presenter's base
        // field, its constructor and the activity's repository field.
        this.userRepositoryProvider = new Factory<UserRepository>() {
            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        final AppComponent appComponent2 = builder.appComponent;
        // HomeUIManager comes from getNavigator() and OrderRepository from getRepository(). A null
        // from any AppComponent method throws a NullPointerException when get() is called, not at
        // build time.
        this.provideViewProvider2 = new Factory<HomeUIManager>() {
            @Override
            public HomeUIManager get() {
                return Preconditions.checkNotNull(appComponent2.getNavigator(), "Cannot return null from a non-@Nullable component method");
            }
        };
        final AppComponent appComponent3 = builder.appComponent;
        this.provideViewProvider3 = new Factory<OrderRepository>() {
            @Override
            public OrderRepository get() {
                return Preconditions.checkNotNull(appComponent3.getRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        final AppComponent appComponent4 = builder.appComponent;
        this.spProvider = new Factory<SP>() {
            @Override
            public SP get() {
                return Preconditions.checkNotNull(appComponent4.getSp(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.cashPledgePresenterMembersInjector = CashPledgePresenterMembersInjector.create(this.provideViewProvider2, this.userRepositoryProvider, this.provideViewProvider3, this.spProvider);
        this.provideViewProvider = CashPledgeModule_ProvideViewFactory.create(builder.cashPledgeModule);
        this.contextProvider = CashPledgeModule_ProvideContextFactory.create(builder.cashPledgeModule);
        this.cashPledgePresenterProvider = CashPledgePresenterFactory.create(this.cashPledgePresenterMembersInjector, this.provideViewProvider, this.userRepositoryProvider, this.contextProvider);
        this.cashPledgeActivityMembersInjector = CashPledgeActivityMembersInjector.create(this.userRepositoryProvider, this.cashPledgePresenterProvider);
    }

    @Override
    public void inject(CashPledgeActivity cashPledgeActivity) {
        this.cashPledgeActivityMembersInjector.injectMembers(cashPledgeActivity);
    }
}
