/*
 * Wires the traffic-violation list screens. Providers that pull four shared services out of an
 * AppComponent are combined with providers from a TrafficViolationsModule to build a
 * TrafficViolationPresenter source, and three member injectors hand that presenter and the user
 * repository to the untreated, delayed and processed fragments. A Builder must receive both the
 * module and the AppComponent before build(). initialize() then creates every provider once, in
 * dependency order, and the inject methods only delegate to the matching injector.
 */
package app.violations.list;

import android.content.Context;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.model.menu.trafficviolations.index.ProvideContextFactory;
import jalvaro.cn.model.menu.trafficviolations.index.ProvideViewFactory;
import jalvaro.cn.model.menu.trafficviolations.index.TrafficViolationPresenter;
import jalvaro.cn.model.menu.trafficviolations.index.TrafficViolationPresenter_Factory;
import jalvaro.cn.model.menu.trafficviolations.index.TrafficViolationPresenter_MembersInjector;
import jalvaro.cn.model.menu.trafficviolations.index.TrafficViolationsContract;
import jalvaro.cn.model.menu.trafficviolations.index.TrafficViolationsModule;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class DaggerViolationComponent implements ViolationComponent {
    /**
     * Wraps appComponent.getHttpService(); shared by the presenter's members injector, the
     * presenter factory and all three fragment injectors.
     */
    private Provider<UserRepository> repositoryProvider;
    /**
     * Supplies the HomeUIManager returned by appComponent.getNavigator().
     */
    private Provider<HomeUIManager> networkProvider;
    private Provider<OrderRepository> dbProvider;
    private Provider<SP> spProvider;
    /**
     * Fills the presenter's injected fields from the four AppComponent-backed providers and is
     * passed into the presenter factory.
     */
    private MembersInjector<TrafficViolationPresenter> presenterProvider;
    /**
     * View2 provider taken from the module, which each fragment builds with itself as the first
     * constructor argument.
     */
    private Provider<TrafficViolationsContract.View2> listPresenterProvider;
    private Provider<Context> contextProvider;
    /**
     * Source of TrafficViolationPresenter instances; no caching wrapper is applied here, so each
     * get() goes straight to the factory.
     */
    private Provider<TrafficViolationPresenter> sourceProvider;
    private MembersInjector<UntreatedFragment> untreatedInjector;
    private MembersInjector<DelayedFragment> delayedInjector;
    private MembersInjector<ProcessedFragment> processedInjector;

    private DaggerViolationComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each create() call receives the provider fields as they are at that moment,
     * so a provider must be assigned before anything that depends on it; moving the presenter
     * factory above its members injector would pass null into it.
     */
    private void initialize(final Builder builder) {
        this.repositoryProvider =
                new Factory<UserRepository>() {
                    // Captures the AppComponent once; get() asks it again on every call instead of
                    // caching the result.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserRepository get() {
                        // A null from the AppComponent fails fast with a NullPointerException
                        // carrying this message instead of reaching an injected field; the three
                        // providers below follow the same pattern.
                        return Preconditions.checkNotNull(
                                appComponent.getHttpService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.networkProvider =
                new Factory<HomeUIManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public HomeUIManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.getNavigator(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.dbProvider =
                new Factory<OrderRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public OrderRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.spProvider =
                new Factory<SP>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public SP get() {
                        return Preconditions.checkNotNull(
                                appComponent.getSp(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Built only after all four AppComponent-backed providers exist, since it keeps references
        // to them.
        this.presenterProvider =
                TrafficViolationPresenter_MembersInjector.create(
                        networkProvider, repositoryProvider, dbProvider, spProvider);
        this.listPresenterProvider = ProvideViewFactory.create(builder.module);
        this.contextProvider = ProvideContextFactory.create(builder.module);
        // Combines the members injector, the module's view and context, and the user repository
        // provider into the presenter source.
        this.sourceProvider =
                TrafficViolationPresenter_Factory.create(
                        presenterProvider, listPresenterProvider, repositoryProvider, contextProvider);
        // The three fragment injectors share the same two providers and differ only in the
        // fragment type they accept.
        this.untreatedInjector =
                UntreatedFragment_MembersInjector.create(repositoryProvider, sourceProvider);
        this.delayedInjector =
                DelayedFragment_MembersInjector.create(repositoryProvider, sourceProvider);
        this.processedInjector =
                ProcessedFragment_MembersInjector.create(repositoryProvider, sourceProvider);
    }

    @Override
    public void injectUntreated(UntreatedFragment fragment) {
        untreatedInjector.injectMembers(fragment);
    }

    @Override
    public void injectDelayed(DelayedFragment fragment) {
        delayedInjector.injectMembers(fragment);
    }

    @Override
    public void injectProcessed(ProcessedFragment fragment) {
        processedInjector.injectMembers(fragment);
    }

    /**
     * Collects the two required inputs; both setters reject null immediately and return the
     * builder for chaining.
     */
    public static final class Builder {
        private TrafficViolationsModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException naming the missing type if either setter was skipped;
         * each successful call returns a new component with its own providers.
         */
        public ViolationComponent build() {
            if (module == null) {
                throw new IllegalStateException(TrafficViolationsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerViolationComponent(this);
        }

        public Builder setModule(TrafficViolationsModule module) {
            // Passing null throws NullPointerException here rather than later at build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
