/*
 * Declares the injector for InvitationActivity, combining InvitationModule with services exposed
 * by AppComponent under AppScope.
 */
package jalvaro.cn.model.invatation;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

@Component(
    dependencies = AppComponent.class,
    modules = {
            InvitationModule.class
    }
)
@AppScope
public interface InvitationComponent {
    void inject(InvitationActivity activity);
}
