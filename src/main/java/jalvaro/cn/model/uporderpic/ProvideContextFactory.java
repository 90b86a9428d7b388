/*
 * Supplies a Context for injection by calling UpOrderPicModule.getContext() on every get(). A null
 * result throws instead of reaching the presenter, so the module needs a non-null context.
 */
package jalvaro.cn.model.uporderpic;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory<Context> {
  private final UpOrderPicModule module;

  public ProvideContextFactory(UpOrderPicModule module) {
    this.module = module;
  }

  public static Factory<Context> create(UpOrderPicModule module) {
    return new ProvideContextFactory(module);
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
