/*
 * Fills a LoginActivity's userRepository and presenter fields from two providers, either together
 * through injectMembers or one at a time through the static helpers. create is the entry point the
 * login component uses, and a null activity is rejected before either provider is asked for a
 * value.
 */
package jalvaro.cn.model.login;

import dagger.MembersInjector;

import app.user.UserRepository;

import javax.inject.Provider;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
	private final Provider<UserRepository> loginRepositoryProvider;
	private final Provider<LoginPresenter> presenterProvider;

	public LoginActivityMembersInjector(
			Provider<UserRepository> loginRepositoryProvider,
			Provider<LoginPresenter> presenterProvider) {
		this.loginRepositoryProvider = loginRepositoryProvider;
		this.presenterProvider = presenterProvider;
	}

	@Override
	public void injectMembers(LoginActivity instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The repository is set first, then the presenter; resolving presenterProvider constructs
		// a new LoginPresenter, so each injection gives the activity its own instance.
		instance.userRepository = loginRepositoryProvider.get();
		instance.presenter = presenterProvider.get();
	}

	public static MembersInjector<LoginActivity> create(
			Provider<UserRepository> loginRepositoryProvider,
			Provider<LoginPresenter> presenterProvider) {
		return new LoginActivityMembersInjector(loginRepositoryProvider, presenterProvider);
	}

	public static void injectLoginRepository(
			LoginActivity instance, Provider<UserRepository> loginRepositoryProvider) {
		instance.userRepository = loginRepositoryProvider.get();
	}

	public static void injectPresenter(
			LoginActivity instance, Provider<LoginPresenter> presenterProvider) {
		instance.presenter = presenterProvider.get();
	}
}
