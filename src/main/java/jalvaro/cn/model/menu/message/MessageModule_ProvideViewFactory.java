package jalvaro.cn.model.menu.message;

import c.k.e_2;
import c.k.j_2;

/**
 * Reads the view from its module on every get(). Each factory is tied to one module instance.
 */
public final class MessageModule_ProvideViewFactory implements e_2<MessageContract.View2> {
  private final MessageModule module;

  public MessageModule_ProvideViewFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public MessageContract.View2 get() {
    // The message marks this as a non-@Nullable @Provides result.
    return j_2.a(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static e_2<MessageContract.View2> create(MessageModule module) {
    return new MessageModule_ProvideViewFactory(module);
  }
}
