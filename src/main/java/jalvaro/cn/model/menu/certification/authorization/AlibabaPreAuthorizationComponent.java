/*
 * Declares the injector for the activity, taking app-wide objects from AppComponent and the view
 * from AlibabaPreAuthorizationModule; DaggerAlibabaPreAuthorizationComponent implements it.
 */
package jalvaro.cn.model.menu.certification.authorization;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

@AppScope
@Component(dependencies = AppComponent.class, modules = {AlibabaPreAuthorizationModule.class})
public interface AlibabaPreAuthorizationComponent {
    void inject(AlibabaPreAuthorizationActivity activity);
}
