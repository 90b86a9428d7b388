/*
 * Supplies the Context held by TrafficViolationsModule; it reads the context from the module on
 * every get and throws NullPointerException when the module returns null.
 */
package jalvaro.cn.model.menu.trafficviolations.index;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory<Context> {
  private final TrafficViolationsModule module;

  public ProvideContextFactory(TrafficViolationsModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(TrafficViolationsModule module) {
    return new ProvideContextFactory(module);
  }
}
