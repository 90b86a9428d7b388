/*
 * Dagger Factory that creates an SP through AppModule.provideSp from the Context its provider
 * returns.
 */
package jalvaro.cn.common;

import android.content.Context;

import jalvaro.cn.utils.SP;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSpFactory implements Factory<SP> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ProvideSpFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SP get() {
    // Nothing is cached here: every get runs provideSp again, and a null result throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSp(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SP> create(AppModule module, Provider<Context> contextProvider) {
    return new ProvideSpFactory(module, contextProvider);
  }
}
