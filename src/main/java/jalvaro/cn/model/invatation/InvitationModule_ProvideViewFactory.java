/*
 * Supplies the ViewContract by asking the module each time get() is called. Because provideView()
 * returns the same stored view, every call yields that instance; a null view fails with a
 * NullPointerException.
 */
package jalvaro.cn.model.invatation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvitationModule_ProvideViewFactory implements Factory<InvitationContract.ViewContract> {
  private final InvitationModule module;

  public InvitationModule_ProvideViewFactory(InvitationModule module) {
    this.module = module;
  }

  @Override
  public InvitationContract.ViewContract get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvitationContract.ViewContract> create(InvitationModule module) {
    return new InvitationModule_ProvideViewFactory(module);
  }
}
