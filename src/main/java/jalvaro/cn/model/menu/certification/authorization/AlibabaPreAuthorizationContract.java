/*
 * Pairs the screen and presenter interfaces: the presenter fetches sign info and submits
 * authorization, and the view receives the signed bean, the call to authorize and the success
 * callback.
 */
package jalvaro.cn.model.menu.certification.authorization;

import jalvaro.cn.common.m.PageView;
import jalvaro.cn.common.m.Subscribable;
import jalvaro.cn.payutils.AlibabaAuthorizationBean;

public interface AlibabaPreAuthorizationContract {
    public interface View extends PageView {
        void requestAuthorization();

        void payAuthorization(AlibabaAuthorizationBean body);

        void onAuthorizationSuccess();
    }

    public interface Presenter extends Subscribable {
        void submitAuthorization();

        /**
         * type goes unchanged to OrderRepository.getAlipayAuth; the activity passes 1.
         */
        void requestSignInfo(int type);
    }
}
