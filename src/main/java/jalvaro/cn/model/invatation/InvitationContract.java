/*
 * Pairs the invitation view's callbacks for showing data or forcing logout with the presenter's
 * single loadData request.
 */
package jalvaro.cn.model.invatation;

import jalvaro.cn.common.m.PageView;
import jalvaro.cn.common.m.Subscribable;
import jalvaro.cn.date.entity.InvitationInfoEntity;

public interface InvitationContract {
    interface ViewContract extends PageView{
        void onForceLogout();
        void showInvitationInfo( InvitationInfoEntity entity);
    }

    interface PresenterContract extends Subscribable {
        void loadData();
    }
}
