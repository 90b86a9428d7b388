/*
 * Pairs the pay screen's presenter and view interfaces: presenter methods start order and payment
 * requests, and the view gets each outcome through its own callback, such as a payment payload, an
 * auth payload, success, reset or failure. Subscribable ties the presenter to subscribe and
 * unsubscribe calls, and PageView supplies the shared page behaviour the presenter also uses.
 */
package jalvaro.cn.model.menu.pay;

import jalvaro.cn.common.m.PageView;
import jalvaro.cn.common.m.Subscribable;
import jalvaro.cn.date.entity.PayModeListEntity;
import jalvaro.cn.payutils.AlibabaAuthorizationBean;
import jalvaro.cn.payutils.WxPayBean;

public interface PayContract {
    interface PayPresenter extends Subscribable {

        void loadPayModes();

        void requestAlipayAuth(int orderId);

        void requestWechatPay(int type, int payMode);

        void requestPay(int payMode, int type, int orderId);

        void requestPayByMode(int type, int payMode);

        void release();

        /**
         * cancelPay and confirmOrder identify the order by a String, while requestPay and
         * requestAlipayAuth take an int id.
         */
        void cancelPay(String orderId);

        void queryPayResult(int payMode);

        void confirmOrder(String orderId);
    }

    interface PayView extends PageView {
        void onConfirmSuccess();

        void onPaySuccess();

        void onPayReset();

        void onAuthorized();

        void showPayModes(PayModeListEntity body);

        void launchAlipayAuth(AlibabaAuthorizationBean body);

        void launchWechatPay(WxPayBean body);

        void showPayNotOpened();

        void onRequestFailed();

        void showH5Pay(String body);
    }
}
