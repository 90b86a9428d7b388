/*
 * Drives the pay screen. Each request method calls one OrderRepository operation, runs it through
 * RxUtil's schedulers, usually brackets it with the loading view and turns the result into a
 * single view callback. Most of these pipelines are added to mSubscriptions, the container
 * inherited from BasePresenter. Payment results that arrive from outside come in as PayEvent on
 * EventBus. The presenter receives them only between subscribe and unsubscribe, and maps each
 * result code to a toast or a view callback, partly depending on payType.
 */
package jalvaro.cn.model.menu.pay;

import app.order.repository.OrderRepository;
import app.messages.PayEvent;

import jalvaro.cn.R;
import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.common.network.RequestError;
import jalvaro.cn.payutils.WxPayBean;
import jalvaro.cn.utils.JsonParser;
import jalvaro.cn.utils.RxUtil;

import app.log.util.Logger;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayPresenterImpl extends BasePresenter implements PayContract.PayPresenter {
    private final PayContract.PayView view;
    private final OrderRepository orderRepository;
    /**
     * payType changes the handling of only pay event codes 2 and 4: a value of 1 shows one toast
     * and leaves the view as it is, while any other value shows a different toast and calls
     * onPayReset.
     */
    private final int payType;

    @Inject
    public PayPresenterImpl(PayContract.PayView view, OrderRepository orderRepository, int payType) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.payType = payType;
    }

    @Override
    public void requestPay(int payMode, int type, int orderId) {
        // Each id is turned into a String by concatenating with "", so payMode 1, type 3 and
        // orderId 42 are sent as "1", "3" and "42". doAfterTerminate runs after either success or
        // error, so the loading view is hidden in both cases.
        mSubscriptions.add(orderRepository.payWithAccount("" + payMode, "" + type, "" + orderId)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(str -> {
                    String body = str.getBody();
                    // payMode 2 passes the raw body to the view as H5 content, and payMode 1
                    // parses it into a WxPayBean to launch WeChat. Any other mode gets no view
                    // callback, so only the loading view is hidden.
                    if (payMode == 2) {
                        view.showH5Pay(body);
                    } else if (payMode == 1) {
                        WxPayBean body1 = JsonParser.getParsedData(
                                body, WxPayBean.class);
                        view.launchWechatPay(body1);
                    }
                }, throwable -> {
                    // Only a RequestError with code 203015 is shown as pay-not-opened; every other
                    // error, whether a RequestError or not, becomes the generic network error.
                    if (throwable instanceof RequestError) {
                        RequestError error = (RequestError) (throwable);
                        if (error.getCode() == 203015) {
                            view.showPayNotOpened();
                        } else {
                            showNetworkError(throwable, R.string.network_error, view);
                        }
                    } else {
                        showNetworkError(throwable, R.string.network_error, view);
                    }
                }));
    }

    @Override
    public void queryPayResult(int payMode) {
        // Uses the same mode dispatch as requestPay, but sends only the mode, as a String, to
        // getPayResult, and reports every error as a network error.
        mSubscriptions.add(orderRepository.getPayResult(payMode + "")
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(str -> {
                    String body = str.getBody();
                    if (payMode == 2) {
                        view.showH5Pay(body);
                    } else if (payMode == 1) {
                        WxPayBean body1 = JsonParser.getParsedData(body, WxPayBean.class);
                        view.launchWechatPay(body1);
                    }
                }, throwable -> showNetworkError(throwable, R.string.network_error, view)));
    }

    @Override
    public void confirmOrder(String orderNo) {
        // Shows no loading view; any success value triggers onConfirmSuccess, and the value itself
        // is not used.
        mSubscriptions.add(orderRepository.getOrderRemark(orderNo).compose(RxUtil.applySchedulers())
                .subscribe(s1 -> view.onConfirmSuccess(), throwable -> {
                    showNetworkError(throwable, R.string.network_error, view);
                }));
    }

    /**
     * Runs on the main thread because it touches the view. Result values not listed below are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent event) {
        // Codes 1, 6 and 7 produce a fixed reaction, 5 and 8 report success and authorization, and
        // 2 and 4 branch on payType. For example, code 2 with payType 1 only shows a toast and
        // does not reset the view.
        switch ((int) event.payload) {
            case 1:
                view.showPayNotOpened();
                break;
            case 2:
                if (payType == 1) {
                    view.toast("押金未交纳");
                } else {
                    view.toast("支付失败");
                    view.onPayReset();
                }
                break;
            case 6:
                view.toast("重复请求");
                break;
            case 7:
                view.toast("授权未成功，请重试或更换其他支付方式");
                break;
            case 4:
                if (payType == 1) {
                    view.toast("押金未交纳");
                } else {
                    view.toast("取消支付");
                    view.onPayReset();
                }
                break;
            case 8:
                view.onAuthorized();
                break;
            case 5:
                view.onPaySuccess();
                break;
        }
    }

    @Override
    public void subscribe() {
        // Registering after super.subscribe means events can arrive only once the base setup has
        // run. EventBus throws if this presenter is registered again without an unregister in
        // between, so subscribe must not be called twice in a row.
        super.subscribe();
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void cancelPay(String orderNo) {
        // Shows no loading view and keeps no reference in mSubscriptions; success only writes a
        // debug log, and errors go to the generic network error.
        orderRepository.confirmReturn(orderNo).compose(RxUtil.applySchedulers())
                .subscribe(s1 -> {
                    Logger.d("取消支付回调");
                }, throwable -> {
                    showNetworkError(throwable, R.string.network_error, view);
                });
    }

    @Override
    public void requestPayByMode(int type, int payMode) {
        // Passes type and payMode to payOrder as ints, then applies the same mode-2 H5 and mode-1
        // WeChat dispatch as requestPay, with every error reported generically.
        mSubscriptions.add(orderRepository.payOrder(type, payMode)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(str -> {
                    String body = str.getBody();
                    if (payMode == 2) {
                        view.showH5Pay(body);
                    } else if (payMode == 1) {
                        WxPayBean body1 = JsonParser.getParsedData(
                                body, WxPayBean.class);
                        view.launchWechatPay(body1);
                    }
                }, throwable -> {
                    showNetworkError(throwable, R.string.network_error, view);
                }));
    }

    @Override
    public void requestAlipayAuth(int orderId) {
        // The auth payload goes straight to launchAlipayAuth. A RequestError with code 207026 maps
        // to onRequestFailed, and every other error maps to the network error.
        mSubscriptions.add(orderRepository.getAlipayAuth(orderId)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(body -> {
                    view.launchAlipayAuth(body);
                }, throwable -> {
                    if (throwable instanceof RequestError) {
                        RequestError temp = (RequestError) throwable;
                        if (207026 == temp.getCode()) {
                            view.onRequestFailed();
                        } else {
                            showNetworkError(throwable, R.string.network_error, view);
                        }
                    } else {
                        showNetworkError(throwable, R.string.network_error, view);
                    }
                }));
    }

    @Override
    public void loadPayModes() {
        mSubscriptions.add(orderRepository.ping().compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(payModeListEntity -> {
                    view.onRequestFailed();
                }, throwable -> {
                    view.onRequestFailed();
                }));
    }

    @Override
    public void requestWechatPay(int type, int payMode) {
        // Gets the payload from queryPayResult using type and payMode, then applies the same mode
        // dispatch and generic error handling as requestPayByMode.
        mSubscriptions.add(orderRepository.queryPayResult(type, payMode)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(str -> {
                    String body = str.getBody();
                    if (payMode == 2) {
                        view.showH5Pay(body);
                    } else if (payMode == 1) {
                        WxPayBean body1 = JsonParser.getParsedData(
                                body, WxPayBean.class);
                        view.launchWechatPay(body1);
                    }
                }, throwable -> {
                    showNetworkError(throwable, R.string.network_error, view);
                }));
    }

    @Override
    public void release() {
    }
}
