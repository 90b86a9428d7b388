/*
 * Sets the four dependencies a LoginPresenter inherits from BasePresenter, handing each assignment
 * to BasePresenter_MembersInjector with the matching provider. LoginPresenterFactory calls it
 * right after construction. In the login component, the user repository provider here is the same
 * one passed to the presenter constructor, so both references come from one AppComponent getter.
 */
package jalvaro.cn.model.login;

import dagger.MembersInjector;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.base.BasePresenter_MembersInjector;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class LoginPresenterMembersInjector implements MembersInjector<LoginPresenter> {
	private final Provider<HomeUIManager> homeUiManagerProvider;
	private final Provider<UserRepository> userRepositoryProvider;
	private final Provider<OrderRepository> orderRepositoryProvider;
	private final Provider<SP> spProvider;

	public LoginPresenterMembersInjector(
			Provider<HomeUIManager> homeUiManagerProvider,
			Provider<UserRepository> userRepositoryProvider,
			Provider<OrderRepository> orderRepositoryProvider,
			Provider<SP> spProvider) {
		this.homeUiManagerProvider = homeUiManagerProvider;
		this.userRepositoryProvider = userRepositoryProvider;
		this.orderRepositoryProvider = orderRepositoryProvider;
		this.spProvider = spProvider;
	}

	@Override
	public void injectMembers(LoginPresenter instance) {
		// A null presenter is rejected before any provider is touched. The four fields are then
		// injected in a fixed order: UI manager, user repository, order repository, SP.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BasePresenter_MembersInjector.injectMHomeUIManager(
				instance,
				homeUiManagerProvider);
		BasePresenter_MembersInjector.injectMUserRepository(
				instance,
				userRepositoryProvider);
		BasePresenter_MembersInjector.injectMOrderRepository(
				instance,
				orderRepositoryProvider);
		BasePresenter_MembersInjector.injectMSp(
				instance,
				spProvider);

	}

	public static MembersInjector<LoginPresenter> create(
			Provider<HomeUIManager> homeUiManagerProvider,
			Provider<UserRepository> userRepositoryProvider,
			Provider<OrderRepository> orderRepositoryProvider,
			Provider<SP> spProvider) {
		return new LoginPresenterMembersInjector(
				homeUiManagerProvider,
				userRepositoryProvider,
				orderRepositoryProvider,
				spProvider);
	}
}
