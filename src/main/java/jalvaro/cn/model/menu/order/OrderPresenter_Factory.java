/*
 * Builds a new OrderPresenter on each get call. It takes the view and repository from their
 * providers, passes them to the constructor, and then gives the new object to the members injector
 * so its injected fields are filled before it is returned. create is a static shortcut to the
 * constructor.
 */
package jalvaro.cn.model.menu.order;

import app.order.repository.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
	private final MembersInjector<OrderPresenter> membersInjector;
	private final Provider<OrderContract.OrderViewContract> viewProvider;
	private final Provider<OrderRepository> repositoryProvider;

	public OrderPresenter_Factory(
			MembersInjector<OrderPresenter> membersInjector,
			Provider<OrderContract.OrderViewContract> viewProvider,
			Provider<OrderRepository> repositoryProvider) {
		this.membersInjector = membersInjector;
		this.viewProvider = viewProvider;
		this.repositoryProvider = repositoryProvider;
	}

	@Override
	public OrderPresenter get() {
		// Constructor injection runs first and member injection second, so the presenter's
		// constructor cannot rely on fields that member injection sets.
		return MembersInjectors.injectMembers(
				membersInjector, new OrderPresenter(viewProvider.get(), repositoryProvider.get()));
	}

	public static Factory<OrderPresenter> create(
			MembersInjector<OrderPresenter> membersInjector,
			Provider<OrderContract.OrderViewContract> viewProvider,
			Provider<OrderRepository> repositoryProvider) {
		return new OrderPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
	}
}
