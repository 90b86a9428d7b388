/*
 * Builds a new presenter on every get. It takes one value from each of the four providers and
 * passes them to the constructor in the order view, context, repository, SP. It then runs the
 * members injector on the new object, which fills the fields inherited from the base presenter.
 * Nothing is cached here. create is a static shortcut for the constructor and takes the same
 * arguments.
 */
package jalvaro.cn.model.returncar;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.order.repository.OrderRepository;

import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class CarReturnConfirmPresenter_Factory implements Factory<CarReturnConfirmPresenter> {
  private final MembersInjector<CarReturnConfirmPresenter> membersInjector;

  private final Provider<CarReturnConfirmContract.View> viewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SP> spProvider;

  public CarReturnConfirmPresenter_Factory(
      MembersInjector<CarReturnConfirmPresenter> membersInjector,
      Provider<CarReturnConfirmContract.View> viewProvider,
      Provider<Context> contextProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SP> spProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.contextProvider = contextProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.spProvider = spProvider;
  }

  @Override
  public CarReturnConfirmPresenter get() {
    // The constructor runs first and field injection second, so the inherited base fields are
    // still unset inside the presenter's constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CarReturnConfirmPresenter(
            viewProvider.get(),
            contextProvider.get(),
            orderRepositoryProvider.get(),
            spProvider.get()));
  }

  public static Factory<CarReturnConfirmPresenter> create(
      MembersInjector<CarReturnConfirmPresenter> membersInjector,
      Provider<CarReturnConfirmContract.View> viewProvider,
      Provider<Context> contextProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SP> spProvider) {
    return new CarReturnConfirmPresenter_Factory(
        membersInjector,
        viewProvider,
        contextProvider,
        orderRepositoryProvider,
        spProvider);
  }
}
