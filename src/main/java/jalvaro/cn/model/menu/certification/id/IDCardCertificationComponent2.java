package jalvaro.cn.model.menu.certification.id;

import c.b_2;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

/**
 * Injects IDCardCertificationActivity with AppComponent bindings plus the view and context from
 * IDCardCertificationModule.
 */
@AppScope
@b_2(dependencies = AppComponent.class, modules = {IDCardCertificationModule.class})
public interface IDCardCertificationComponent2 {
	void inject(IDCardCertificationActivity activity);
}
