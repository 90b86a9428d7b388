/*
 * Supplies the view that the presenter constructor needs; the activity passes itself in when it
 * builds the component.
 */
package jalvaro.cn.model.menu.certification.authorization;

import dagger.Module;
import dagger.Provides;

@Module
public class AlibabaPreAuthorizationModule {
    private final AlibabaPreAuthorizationContract.View view;

    public AlibabaPreAuthorizationModule(AlibabaPreAuthorizationContract.View view) {
        this.view = view;
    }

    @Provides
    public AlibabaPreAuthorizationContract.View provideView() {
        return view;
    }
}
