/*
 * Hands the view given at construction to the dependency graph as InvitationContract.ViewContract.
 */
package jalvaro.cn.model.invatation;

import dagger.Module;
import dagger.Provides;

@Module
public class InvitationModule {

    private final InvitationContract.ViewContract view;
    public InvitationModule(InvitationContract.ViewContract view) {
        this.view = view;
    }
    @Provides
    public InvitationContract.ViewContract provideView() {
        return view;
    }
}
