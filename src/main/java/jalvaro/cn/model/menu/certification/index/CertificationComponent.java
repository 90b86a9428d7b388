/*
 * Dagger component, scoped by AppScope, that draws on AppComponent and CertificationModule to fill
 * the injected fields of CertificationActivity.
 */
package jalvaro.cn.model.menu.certification.index;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

@AppScope
@Component(dependencies = AppComponent.class, modules = {CertificationModule.class})
public interface CertificationComponent {
	void inject(CertificationActivity activity);
}
