/*
 * Injects an OrderUnpaidFragment in two steps. BaseFragment_MembersInjector sets the base user
 * repository, and then the presenter field gets the value from the presenter provider.
 * injectPresenter does only the second step.
 */
package jalvaro.cn.model.menu.order;

import app.user.UserRepository;

import dagger.MembersInjector;

import jalvaro.cn.common.base.BaseFragment_MembersInjector;

import javax.inject.Provider;

public final class OrderUnpaidFragment_MembersInjector
		implements MembersInjector<OrderUnpaidFragment> {
	private final Provider<UserRepository> userRepositoryProvider;
	private final Provider<OrderPresenter> presenterProvider;

	public OrderUnpaidFragment_MembersInjector(Provider<UserRepository> userRepositoryProvider,
			Provider<OrderPresenter> presenterProvider) {
		this.userRepositoryProvider = userRepositoryProvider;
		this.presenterProvider = presenterProvider;
	}

	@Override
	public void injectMembers(OrderUnpaidFragment instance) {
		// A null fragment throws NullPointerException here, before either field is written.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BaseFragment_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
		// This is a direct field write, which needs presenter to be at least package-visible in
		// OrderUnpaidFragment.
		instance.presenter = presenterProvider.get();
	}

	public static MembersInjector<OrderUnpaidFragment> create(
			Provider<UserRepository> userRepositoryProvider,
			Provider<OrderPresenter> presenterProvider) {
		return new OrderUnpaidFragment_MembersInjector(userRepositoryProvider, presenterProvider);
	}

	/**
	 * Leaves the base user repository untouched and does not check the fragment for null.
	 */
	public static void injectPresenter(OrderUnpaidFragment instance,
			Provider<OrderPresenter> presenterProvider) {
		instance.presenter = presenterProvider.get();
	}
}
