/*
 * Exposes HomeModule.provideContext() as a Factory; each get() asks the module again and throws
 * NullPointerException with the given message if the module holds a null Context.
 */
package jalvaro.cn.model.home.fragment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory<Context> {
  private final HomeModule homeModule;

  public ProvideContextFactory(HomeModule homeModule) {
    this.homeModule = homeModule;
  }

  public static Factory<Context> create(HomeModule homeModule) {
    return new ProvideContextFactory(homeModule);
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        homeModule.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
