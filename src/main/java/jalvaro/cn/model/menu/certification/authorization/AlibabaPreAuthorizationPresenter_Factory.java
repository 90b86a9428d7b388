/*
 * Builds a presenter by constructing it with the view and OrderRepository, then running the
 * BasePresenter field injector on it. Nothing is cached, so every get creates a new presenter and
 * repeats both provider lookups.
 */
package jalvaro.cn.model.menu.certification.authorization;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.order.repository.OrderRepository;

import javax.inject.Provider;

public final class AlibabaPreAuthorizationPresenter_Factory implements Factory<AlibabaPreAuthorizationPresenter> {
  private final MembersInjector<AlibabaPreAuthorizationPresenter> membersInjector;

  private final Provider<AlibabaPreAuthorizationContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public AlibabaPreAuthorizationPresenter_Factory(
      MembersInjector<AlibabaPreAuthorizationPresenter> membersInjector, Provider<AlibabaPreAuthorizationContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public AlibabaPreAuthorizationPresenter get() {
    // Constructor arguments are resolved first, and injectMembers then fills the base fields and
    // returns the same instance, so those inherited fields are still unset while the constructor
    // runs.
    return MembersInjectors.injectMembers(membersInjector, new AlibabaPreAuthorizationPresenter(viewProvider.get(), orderRepositoryProvider.get()));
  }

  public static Factory<AlibabaPreAuthorizationPresenter> create(
      MembersInjector<AlibabaPreAuthorizationPresenter> membersInjector, Provider<AlibabaPreAuthorizationContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new AlibabaPreAuthorizationPresenter_Factory(membersInjector, viewProvider, orderRepositoryProvider);
  }
}
