/*
 * Declares the login dependency graph, fed by AppComponent and LoginModule, that injects
 * LoginActivity under AppScope.
 */
package jalvaro.cn.model.login;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

@AppScope
@Component(dependencies = AppComponent.class, modules = LoginModule.class)
public interface LoginComponent {

    void inject(LoginActivity loginActivity);
}
