/*
 * Pairs the nickname screen's presenter and view: the presenter accepts a new nickname, and the
 * view closes itself with the result.
 */
package jalvaro.cn.model.menu.userinfo.changenick;

import jalvaro.cn.common.m.PageView;
import jalvaro.cn.common.m.Subscribable;

public interface ChangeNickContract {

    interface Presenter extends Subscribable {

        // 修改昵称
        void updateNickname(String newNickname);
    }

    interface View2 extends PageView {
        // 带新昵称返回并关闭页面
        void finishWithResult();
    }

}
