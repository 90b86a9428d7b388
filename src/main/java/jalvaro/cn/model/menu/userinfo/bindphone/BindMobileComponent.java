/*
 * Injects BindMobileActivity using AppComponent's bindings plus the view and context from
 * BindMobileModule.
 */
package jalvaro.cn.model.menu.userinfo.bindphone;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

@AppScope
@Component(dependencies = AppComponent.class, modules = {BindMobileModule.class})
public interface BindMobileComponent {
    void inject(BindMobileActivity bindPhoneActivity);

}
