/*
 * Supplies the module's View2 on each get call by asking the module every time. It throws a
 * NullPointerException with the given message if the module returns null. create builds the
 * factory for the given module.
 */
package jalvaro.cn.model.menu.userinfo.changenick;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeNickModule_ProvideViewFactory implements Factory<ChangeNickContract.View2> {
    private final ChangeNickModule module;

    public ChangeNickModule_ProvideViewFactory(ChangeNickModule module) {
        this.module = module;
    }

    @Override
    public ChangeNickContract.View2 get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChangeNickContract.View2> create(ChangeNickModule module) {
        return new ChangeNickModule_ProvideViewFactory(module);
    }
}
