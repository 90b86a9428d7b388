/*
 * Dagger Factory that builds an OrderService by calling AppModule.provideOrderService with a
 * Context and an SP taken from two providers.
 */
package jalvaro.cn.common;

import android.content.Context;

import app.api.OrderService;

import jalvaro.cn.utils.SP;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideOrderServiceFactory implements Factory<OrderService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SP> spProvider;

  public ProvideOrderServiceFactory(AppModule module, Provider<Context> contextProvider, Provider<SP> spProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.spProvider = spProvider;
  }

  @Override
  public OrderService get() {
    // Each call asks both providers and the module again, so this factory keeps no instance
    // itself; a null from the module throws a NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideOrderService(contextProvider.get(), spProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderService> create(AppModule module, Provider<Context> contextProvider, Provider<SP> spProvider) {
    return new ProvideOrderServiceFactory(module, contextProvider, spProvider);
  }
}
