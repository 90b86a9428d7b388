/*
 * Wraps the module's provideView as a Factory so the presenter factory can request the view; every
 * get returns the same stored view.
 */
package jalvaro.cn.model.menu.certification.authorization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlibabaPreAuthorizationModule_ProvideViewFactory implements Factory<AlibabaPreAuthorizationContract.View> {
  private final AlibabaPreAuthorizationModule module;

  public AlibabaPreAuthorizationModule_ProvideViewFactory(AlibabaPreAuthorizationModule module) {
    this.module = module;
  }

  @Override
  public AlibabaPreAuthorizationContract.View get() {
    // If the module was built with a null view, this throws NullPointerException, because
    // provideView is not marked @Nullable.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlibabaPreAuthorizationContract.View> create(AlibabaPreAuthorizationModule module) {
    return new AlibabaPreAuthorizationModule_ProvideViewFactory(module);
  }
}
