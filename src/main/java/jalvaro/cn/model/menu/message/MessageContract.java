/*
 * Pairs the message-screen Presenter with the View2 callbacks it drives; both activities implement
 * View2 and call subscribe and unsubscribe on the presenter around their lifetime.
 */
package jalvaro.cn.model.menu.message;

import jalvaro.cn.common.m.PageView;
import jalvaro.cn.common.m.Subscribable;
import jalvaro.cn.date.entity.MessageInfoEntity;

public interface MessageContract {
    interface Presenter extends Subscribable {

        /**
         * pageType follows MessageInfoActivity's codes: 1 is a full load, 2 asks for items newer
         * than the first row, and 3 asks for items after the last row.
         */
        void loadMessages(String lastId, int pageType, boolean showloading);

        void onAdClick(String msgId, String pushMsgId, String adId, int pos, String adUrl);

        void markRead(String id, int pos);
    }
    interface View2 extends PageView {
        void showEmpty();

        void showMessages(MessageInfoEntity messageInfoEntity);

        void openMessage(int pos);

        void markAsRead(int pos);

        void markAllAsRead();
    }
}
