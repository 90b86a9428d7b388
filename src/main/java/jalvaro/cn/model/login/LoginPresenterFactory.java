/*
 * Builds a LoginPresenter on demand. Each get() pulls a context, a view, a user repository and a
 * location service from its providers and calls the constructor. It then passes the new object
 * through the members injector, so the BasePresenter fields are set before the presenter is
 * returned. No instance is kept, so every call yields a new presenter; create is the static entry
 * point the login component uses.
 */
package jalvaro.cn.model.login;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.map.location.LocationServiceImpl;
import app.user.UserRepository;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
	private final MembersInjector<LoginPresenter> membersInjector;
	private final Provider<Context> contextProvider;
	private final Provider<LoginContract.LoginView> viewProvider;
	private final Provider<UserRepository> loginRepositoryProvider;
	private final Provider<LocationServiceImpl> locationManagerProvider;

	public LoginPresenterFactory(
			MembersInjector<LoginPresenter> membersInjector,
			Provider<Context> contextProvider,
			Provider<LoginContract.LoginView> viewProvider,
			Provider<UserRepository> loginRepositoryProvider,
			Provider<LocationServiceImpl> locationManagerProvider) {
		this.membersInjector = membersInjector;
		this.contextProvider = contextProvider;
		this.viewProvider = viewProvider;
		this.loginRepositoryProvider = loginRepositoryProvider;
		this.locationManagerProvider = locationManagerProvider;
	}

	@Override
	public LoginPresenter get() {
		// Constructor injection runs before field injection, so the inherited fields are still
		// unset while the constructor runs.
		return MembersInjectors.injectMembers(membersInjector,
						new LoginPresenter(
								contextProvider.get(),
								viewProvider.get(),
								loginRepositoryProvider.get(),
								locationManagerProvider.get()));
	}

	public static Factory<LoginPresenter> create(
			MembersInjector<LoginPresenter> membersInjector,
			Provider<Context> contextProvider,
			Provider<LoginContract.LoginView> viewProvider,
			Provider<UserRepository> loginRepositoryProvider,
			Provider<LocationServiceImpl> locationManagerProvider) {
		return new LoginPresenterFactory(
				membersInjector,
				contextProvider,
				viewProvider,
				loginRepositoryProvider,
				locationManagerProvider);
	}
}
