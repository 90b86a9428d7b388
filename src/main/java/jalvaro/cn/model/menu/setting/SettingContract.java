package jalvaro.cn.model.menu.setting;

import jalvaro.cn.common.m.PageView;
import jalvaro.cn.common.m.Subscribable;

/**
 * Description : 设置界面的 View 与 Presenter 约定
 */
public interface SettingContract {

    /**
     * SettingActivity implements this, and the presenter reports back through it.
     */
    interface View2 extends PageView {

        //退出登陆成功
        void onLogoutSuccess();

        //隐藏退出登陆按钮
        void hideLogoutButton();
    }

    /**
     * logout() is the only action the screen asks of its presenter.
     */
    interface Presenter extends Subscribable{

        //退出登陆
        void logout();
    }
}
