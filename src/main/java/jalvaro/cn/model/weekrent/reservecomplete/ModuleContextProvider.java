/*
 * Supplies the Context held by ReservCompleteModule to Dagger. Each get() asks the module again
 * and throws NullPointerException with a message if the module returns null.
 */
package jalvaro.cn.model.weekrent.reservecomplete;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleContextProvider implements Factory<Context> {
  private final ReservCompleteModule module;

  public ModuleContextProvider(ReservCompleteModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory that the component's initialize calls to build this provider.
   */
  public static Factory<Context> create(ReservCompleteModule module) {
    return new ModuleContextProvider(module);
  }
}
