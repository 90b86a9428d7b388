/*
 * Pairs the certification screen's view, which receives the loaded user, with a presenter that
 * starts the load. The view also extends PageView and the presenter extends Subscribable.
 */
package jalvaro.cn.model.menu.certification.index;

import jalvaro.cn.common.m.PageView;
import jalvaro.cn.common.m.Subscribable;
import jalvaro.cn.date.entity.UserEntity;

public interface CertificationContract {

	interface View2 extends PageView{
		void showCertificationInfo(UserEntity userEntity);
	}

	interface Presenter extends Subscribable {
		void loadCertificationInfo();
	}
}
