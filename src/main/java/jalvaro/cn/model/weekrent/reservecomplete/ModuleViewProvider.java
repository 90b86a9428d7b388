/*
 * Supplies the View2 held by ReservCompleteModule to Dagger. Each get() reads it from the module
 * again and throws NullPointerException with a message if the module returns null.
 */
package jalvaro.cn.model.weekrent.reservecomplete;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleViewProvider implements Factory<ReservCompleteContract.View2> {
  private final ReservCompleteModule module;

  public ModuleViewProvider(ReservCompleteModule module) {
    this.module = module;
  }

  @Override
  public ReservCompleteContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory that the component's initialize uses for the presenter's view input.
   */
  public static Factory<ReservCompleteContract.View2> create(ReservCompleteModule module) {
    return new ModuleViewProvider(module);
  }
}
