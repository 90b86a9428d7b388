/*
 * Pairs the login screen's view callbacks with the presenter operations the activity calls.
 * LoginActivity implements LoginView and calls these operations on its injected LoginPresenter.
 */
package jalvaro.cn.model.login;

import jalvaro.cn.common.m.PageView;
import jalvaro.cn.common.m.Subscribable;

public interface LoginContract {
    interface LoginView extends PageView {
        /**
         * 返回
         */
        void close();

        /**
         * 显示加载
         */
        void showLoading(boolean show);

        /**
         * 显示验证码倒计时
         */
        void showCountdown(int count);


        /**
         * 跳转到绑定页面
         */
        void goToBindPhone();
    }


    /**
     * Extends Subscribable; the activity calls subscribe in onResume and unsubscribe in onPause.
     */
    interface Presenter extends Subscribable {
        /**
         * 用户登录
         */
        void login(String phone, String verifyCode, boolean needJump);

        /**
         * 获取用户验证码
         */
        void sendVerifyCode(String phone);


        /**
         * Called from onCreate. On destroy, releaseResources is called and then cleanUp.
         */
        void clearLocalData();

        void releaseResources();

        void cleanUp();

        void wechatLogin(boolean needJump);
    }
}
