/*
 * Pairs the screen's view callbacks with the presenter's actions: the presenter drives loading,
 * the countdown and closing through View2, and the activity forwards taps to Presenter.
 */
package jalvaro.cn.model.menu.userinfo.changephone;

import jalvaro.cn.common.m.PageView;
import jalvaro.cn.common.m.Subscribable;

public interface ChangeMobileContract {

  interface View2 extends PageView{

    void setLoading(boolean b);

    void onEmptyData();

    void showCountdown(int seconds);

    void close();

  }

  interface Presenter extends Subscribable{

    /**
     * 重置计时器
     *
     */
    void stopCountdown();

    /**
     * 获取验证码
     * */
    void sendVerificationCode(String number);

    /**
     * 用户手机号更改接口
     */
    void changeMobile(String number,String tempCode,boolean isFull);
  }


}
