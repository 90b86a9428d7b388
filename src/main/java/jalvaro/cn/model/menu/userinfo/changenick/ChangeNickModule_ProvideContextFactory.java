/*
 * Supplies the module's context on each get call, asking the module every time instead of keeping
 * a copy. It fails with a NullPointerException if the module returns null. create pairs a new
 * factory with the given module.
 */
package jalvaro.cn.model.menu.userinfo.changenick;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeNickModule_ProvideContextFactory implements Factory<Context> {
    private final ChangeNickModule module;

    public ChangeNickModule_ProvideContextFactory(ChangeNickModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(
                module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(ChangeNickModule module) {
        return new ChangeNickModule_ProvideContextFactory(module);
    }
}
