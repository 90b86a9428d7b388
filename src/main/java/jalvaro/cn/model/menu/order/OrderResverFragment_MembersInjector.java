/*
 * Fills an OrderResverFragment's user repository through BaseFragment_MembersInjector and its
 * presenter field with the value the presenter provider gives. injectMembers does both after a
 * null check. injectPresenter sets only the presenter.
 */
package jalvaro.cn.model.menu.order;

import app.user.UserRepository;

import dagger.MembersInjector;

import jalvaro.cn.common.base.BaseFragment_MembersInjector;

import javax.inject.Provider;

public final class OrderResverFragment_MembersInjector
		implements MembersInjector<OrderResverFragment> {
	private final Provider<UserRepository> userRepositoryProvider;
	private final Provider<OrderPresenter> presenterProvider;

	public OrderResverFragment_MembersInjector(Provider<UserRepository> userRepositoryProvider,
			Provider<OrderPresenter> presenterProvider) {
		this.userRepositoryProvider = userRepositoryProvider;
		this.presenterProvider = presenterProvider;
	}

	@Override
	public void injectMembers(OrderResverFragment instance) {
		// A null fragment is rejected here, before any field is written.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BaseFragment_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
		// The field is assigned directly, so presenter must stay visible to this package; making
		// it private would stop this line compiling.
		instance.presenter = presenterProvider.get();
	}

	public static MembersInjector<OrderResverFragment> create(
			Provider<UserRepository> userRepositoryProvider,
			Provider<OrderPresenter> presenterProvider) {
		return new OrderResverFragment_MembersInjector(userRepositoryProvider, presenterProvider);
	}

	/**
	 * Sets only the presenter and leaves the base user repository untouched, with no null check on
	 * the fragment.
	 */
	public static void injectPresenter(OrderResverFragment instance,
			Provider<OrderPresenter> presenterProvider) {
		instance.presenter = presenterProvider.get();
	}
}
