/*
 * Returns the view held by PayModule on every get; a null view fails here with the given message,
 * so a null never reaches the presenter's constructor.
 */
package jalvaro.cn.model.menu.pay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayModuleProvideViewFactory implements Factory<PayContract.PayView> {
  private final PayModule module;

  public PayModuleProvideViewFactory(PayModule module) {
    this.module = module;
  }

  public static Factory<PayContract.PayView> create(PayModule module) {
    return new PayModuleProvideViewFactory(module);
  }

  @Override
  public PayContract.PayView get() {

    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
