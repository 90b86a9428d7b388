/*
 * Wraps MessageModule.provideView as a provider; each get() calls the module again and throws
 * NullPointerException if the module was built with a null view.
 */
package jalvaro.cn.model.menu.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvideViewFactory implements Factory<MessageContract.View2> {
  private final MessageModule module;

  public MessageModule_ProvideViewFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public MessageContract.View2 get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageContract.View2> create(MessageModule module) {
    return new MessageModule_ProvideViewFactory(module);
  }
}
