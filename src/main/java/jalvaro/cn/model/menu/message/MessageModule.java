package jalvaro.cn.model.menu.message;

import c.f_2;
import c.h_2;

/**
 * Supplies the activity passed in as the MessageContract.View2 for the presenter.
 */
@f_2
public class MessageModule {
    private final MessageContract.View2 view;

    public MessageModule(MessageContract.View2 view) {
        this.view = view;
    }

    @h_2
    public MessageContract.View2 provideView() {
        return view;
    }
}
