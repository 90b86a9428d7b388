/*
 * Returns PayModule's mode on each get, autoboxed to Integer; since the source is a primitive int,
 * the null check passes every time.
 */
package jalvaro.cn.model.menu.pay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayModuleProvideModeFactory implements Factory<Integer> {
  private final PayModule module;

  public PayModuleProvideModeFactory(PayModule module) {
    this.module = module;
  }

  public static Factory<Integer> create(PayModule module) {
    return new PayModuleProvideModeFactory(module);
  }

  @Override
  public Integer get() {

    return Preconditions.checkNotNull(module.providePayMode(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
