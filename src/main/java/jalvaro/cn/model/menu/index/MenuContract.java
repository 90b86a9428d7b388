/*
 * Defines the contract between the menu screen and its presenter. The view shows user info, ads,
 * prompts and errors. The presenter loads user info, ads and item text, and can be subscribed and
 * unsubscribed.
 */
package jalvaro.cn.model.menu.index;

import jalvaro.cn.common.m.PageView;
import jalvaro.cn.common.m.Subscribable;
import jalvaro.cn.date.entity.AdEntitys;
import jalvaro.cn.date.entity.UserEntity;

public interface MenuContract {
    interface View2 extends PageView {
        void showUserInfo(UserEntity entity);

        void showUserInfoError();

        void showLoginPage();

        void onTokenExpired();

        void showToast(String msg);

        void showAds(AdEntitys ads);

        void showMessageRemind();

        void refreshMessages();
    }

    interface Presenter extends Subscribable {
        void loadUserInfo();

        void loadItemDetail(int code, String msg);

        void loadAds();
    }
}
