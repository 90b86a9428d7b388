/*
 * Pairs the cash pledge presenter's three actions (load the auth state, revoke authorization,
 * refund the deposit) with the view callbacks CashPledgePresenter uses to report their results,
 * rejections and blocks.
 */
package jalvaro.cn.model.menu.certification.cash;

import jalvaro.cn.common.m.PageView;
import jalvaro.cn.common.m.Subscribable;
import jalvaro.cn.date.entity.UserAuthStateEntity;

public interface CashPledgeContract {

    interface CashPledgePresenterContract extends Subscribable {
        void cancelAuthorization();

        void loadAuthState();

        void refundDeposit(); // 退回保证金
    }


    interface CashPledgeView extends PageView {
        void onRefundSucceeded();

        void showAuthState(UserAuthStateEntity userAuthStateEntity);

        void showRevokeBlocked(String str);

        void showRevokeRejected(String str);

        void onRevokeSucceeded();
    }
}
