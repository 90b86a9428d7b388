/*
 * Wires the login screen's dependencies. A Builder collects a LoginModule and an AppComponent, and
 * construction turns them into a chain of providers that ends in an injector for LoginActivity.
 * Most dependencies come from AppComponent getters wrapped in factories that reject null, while
 * the Context and view come from LoginModule factories. initialize must build the providers in
 * dependency order, because the presenter injector, the presenter factory and the activity
 * injector each capture providers created before them.
 */
package jalvaro.cn.model.login;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.map.presenter.HomeUIManager;
import app.map.location.LocationServiceImpl;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
	private Provider<UserRepository> loginRepositoryProvider;

	private Provider<HomeUIManager> homeUiManagerProvider;

	private Provider<OrderRepository> orderRepositoryProvider;

	private Provider<SP> spProvider;

	private MembersInjector<LoginPresenter> presenterInjector;

	private Provider<Context> contextProvider;

	private Provider<LoginContract.LoginView> viewProvider;

	private Provider<LocationServiceImpl> locationManagerProvider;

	private Provider<LoginPresenter> presenterProvider;

	private MembersInjector<LoginActivity> activityInjector;

	public static Builder builder() {
		return new Builder();
	}

	private DaggerLoginComponent(Builder builder) {
		initialize(builder);
	}

	/**
	 * Each AppComponent-backed factory copies the component into its own field and calls the
	 * matching getter on every get(), so nothing is cached here. A null result throws
	 * NullPointerException with the given message. The user repository comes from
	 * getHttpService(), the UI manager from getNavigator(), the order repository from
	 * getRepository() and the location service from getManager().
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder) {
		this.loginRepositoryProvider = new Factory<UserRepository>() {
			private final AppComponent appComponent = builder.appComponent;

			@Override
			public UserRepository get() {
				return Preconditions.checkNotNull(
						appComponent.getHttpService(),
						"Cannot return null from a non-@Nullable component method");
			}
		};
		this.homeUiManagerProvider = new Factory<HomeUIManager>() {
			private final AppComponent appComponent = builder.appComponent;

			@Override
			public HomeUIManager get() {
				return Preconditions.checkNotNull(
						appComponent.getNavigator(),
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
						appComponent.getSp(),
						"Cannot return null from a non-@Nullable component method");
			}
		};
		// Built after its four source providers. The same loginRepositoryProvider also goes to the
		// presenter constructor and to the activity, so all three consumers draw the user
		// repository from one AppComponent getter.
		this.presenterInjector =
				LoginPresenterMembersInjector.create(
						homeUiManagerProvider,
						loginRepositoryProvider,
						orderRepositoryProvider,
						spProvider);
		this.contextProvider =
				LoginModule_ProvideContextFactory.create(builder.loginModule);
		this.viewProvider =
				LoginModule_ProvideViewFactory.create(builder.loginModule);
		this.locationManagerProvider = new Factory<LocationServiceImpl>() {
			private final AppComponent appComponent = builder.appComponent;

			@Override
			public LocationServiceImpl get() {
				return Preconditions.checkNotNull(
						appComponent.getManager(),
						"Cannot return null from a non-@Nullable component method");
			}
		};
		// Must come after presenterInjector, contextProvider, viewProvider and
		// locationManagerProvider, which it captures; assigning it earlier would hand the factory
		// null references.
		this.presenterProvider =
				LoginPresenterFactory.create(
						presenterInjector,
						contextProvider,
						viewProvider,
						loginRepositoryProvider,
						locationManagerProvider);
		this.activityInjector =
				LoginActivityMembersInjector.create(
						loginRepositoryProvider,
						presenterProvider);
	}

	/**
	 * Fills both LoginActivity fields. presenterProvider's get() constructs a new LoginPresenter,
	 * so each call gives the activity a new presenter.
	 */
	@Override
	public void inject(LoginActivity activity) {
		activityInjector.injectMembers(activity);
	}

	public static final class Builder {
		private LoginModule loginModule;

		private AppComponent appComponent;

		private Builder() {
		}

		/**
		 * Both inputs are required: build throws IllegalStateException naming the one that was not
		 * set, checking LoginModule before AppComponent. The setters already reject null with
		 * NullPointerException.
		 */
		public LoginComponent build() {
			if (loginModule == null) {
				throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerLoginComponent(this);
		}

		public Builder loginModule(LoginModule loginModule) {
			this.loginModule = Preconditions.checkNotNull(loginModule);
			return this;
		}

		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}
}
