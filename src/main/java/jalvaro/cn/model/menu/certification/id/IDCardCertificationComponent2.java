/*
 * Dagger component, scoped by AppScope, that draws on AppComponent and IDCardCertificationModule
 * to fill the injected fields of IDCardCertificationActivity.
 */
package jalvaro.cn.model.menu.certification.id;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

@AppScope
@Component(dependencies = AppComponent.class, modules = {IDCardCertificationModule.class})
public interface IDCardCertificationComponent2 {
	void inject(IDCardCertificationActivity activity);
}
