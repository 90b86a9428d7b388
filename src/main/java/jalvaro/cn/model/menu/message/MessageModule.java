/*
 * Supplies the View2 given at construction to the message component, so the presenter gets the
 * activity that created the module.
 */
package jalvaro.cn.model.menu.message;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageModule {
    private final MessageContract.View2 view;

    public MessageModule(MessageContract.View2 view) {
        this.view = view;
    }

    @Provides
    public MessageContract.View2 provideView() {
        return view;
    }
}
