/*
 * Supplies the UpOrderPicContract.View2 held by UpOrderPicModule, reading module.getView() on each
 * get(). It throws on null, so the module must be built with a non-null view.
 */
package jalvaro.cn.model.uporderpic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<UpOrderPicContract.View2> {
  private final UpOrderPicModule module;

  public ProvideViewFactory(UpOrderPicModule module) {
    this.module = module;
  }

  public static Factory<UpOrderPicContract.View2> create(UpOrderPicModule module) {
    return new ProvideViewFactory(module);
  }

  @Override
  public UpOrderPicContract.View2 get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
