/*
 * Base for presenters: holds the injected home UI, user, order and SP objects plus an RxJava 1
 * CompositeSubscription that unsubscribe clears. The two protected showNetworkError overloads hand
 * a failure to a private handler. That handler hides the loading view and walks to the innermost
 * cause. For a RequestError it reacts per server code with a toast, a dialog, an event or a forced
 * logout, and timeouts get a fixed toast. Only when the handler returns false, for any other
 * exception, does the overload show the caller's fallback message, after some exception types are
 * reported to Bugly.
 */
package jalvaro.cn.common.base;

import androidx.annotation.StringRes;

import com.tencent.bugly.crashreport.CrashReport;

import app.map.presenter.HomeUIManager;
import app.map.presenter.OrderAction;
import app.map.presenter.OrderStatus;
import app.order.repository.OrderRepository;
import app.user.UserRepository;
import app.messages.CountedMessage;

import app.log.util.Logger;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.m.PageView;
import jalvaro.cn.common.m.Subscribable;
import jalvaro.cn.common.network.RequestError;
import jalvaro.cn.date.entity.OrderEntity;
import jalvaro.cn.model.home.MainActivity;
import jalvaro.cn.service.PollingService;
import jalvaro.cn.service.socket.SocketService;
import jalvaro.cn.utils.PhoneUtil;
import jalvaro.cn.utils.SP;

import java.net.SocketTimeoutException;

import javax.inject.Inject;

import retrofit2.HttpException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public abstract class BasePresenter implements Subscribable {

    /**
     * Injected fields stay null until BasePresenter_MembersInjector runs; the forced-logout branch
     * below uses the home UI manager and both repositories.
     */
    @Inject
    HomeUIManager mHomeUIManager;
    @Inject
    UserRepository mUserRepository;
    @Inject
    OrderRepository mOrderRepository;
    @Inject
    SP mSp;
    /**
     * clear() unsubscribes every added subscription but leaves the composite usable, so a
     * presenter can subscribe again after unsubscribe.
     */
    protected rx.subscriptions.CompositeSubscription mSubscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Stays true until the first unsubscribe, which lets subclasses tell a first subscribe from a
     * later one.
     */
    protected boolean mFirstSubscribe = true;

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Set before the subscriptions are cleared, so any later subscribe sees that it is no
        // longer the first.
        mFirstSubscribe = false;
        mSubscriptions.clear();
    }

    /**
     * Logs the throwable, then shows the resource message only if the shared handler did not
     * already handle the error.
     */
    protected void showNetworkError(Throwable throwable, @StringRes int message, PageView view) {
        Logger.d(throwable);
        if (!showNetworkError(throwable, view)) {
            view.toast(message);
        }
    }

    /**
     * Works like the resource overload, but takes literal text and skips the initial Logger.d of
     * the throwable.
     */
    protected void showNetworkError(Throwable throwable, String text, PageView view) {
        if (!showNetworkError(throwable, view)) {
            view.toast(text);
        }
    }

    /**
     * base处理的错误
     *
     * @return true base已处理, 使用者不做处理
     */
    private boolean showNetworkError(Throwable throwable, PageView view) {
        // Every path hides the loading view first, including the paths that return false.
        view.hideLoadingView();
        Logger.d("错误是" + throwable.toString());
        // Follows getCause to the innermost throwable, so a RequestError wrapped inside other
        // exceptions is still matched; a throwable with no cause is used as it is.
        Throwable rootEx = throwable;
        while (rootEx.getCause() != null) {
            rootEx = rootEx.getCause();
        }
        // Every RequestError code ends at the shared return true, so the caller's fallback message
        // is never shown for it.
        if (rootEx instanceof RequestError) {
            RequestError requestError = (RequestError) rootEx;
            // Codes are tested in order and the first match wins; many branches toast the server's
            // message, while the others show a fixed dialog or take an action.
            if (requestError.getCode() == 100003 || requestError.getCode() == 207042) {
                view.toast(requestError.getMessage());
            } else if (requestError.getCode() == 200001) {
                view.toast(requestError.getMessage());
            } else if (requestError.getCode() == 100001) {
                //重新登录
                mHomeUIManager.setOrderStatus(OrderStatus.BOOKING);
                // Code 100001 forces a logout: the home UI goes back to BOOKING/GO, the login,
                // cached order, order number, car id and unread count are reset, and running
                // polling and socket services are stopped before the dialog appears.
                mHomeUIManager.setOrderAction(OrderAction.GO);
                mUserRepository.clearLogin();
                //清空缓存的订单
                mOrderRepository.setOrder((OrderEntity) null);
                // The order number and car id are reset to the string "0", not to null.
                mOrderRepository.setOrderNo("0");
                mOrderRepository.setCarId("0");
                mUserRepository.setUnreadCount(0);
                // Each service is stopped only when its static running flag says it is up.
                if (PollingService.isStarted) {
                    PollingService.stopPollingService(MyApplication.getInstance());
                }
                if (SocketService.isRunning()) {
                    SocketService.stop(MyApplication.getInstance());
                }
                view.showDialog("提示",
                        "该账号已在其他设备上登录，当前设备已自动退出，请重新登录账号。",
                        "确定", "", (dialog, which) -> {

                            // Runs when the dialog's positive button is pressed: every activity
                            // except MainActivity is finished, then the view opens login.
                            MyApplication.getInstance().finishAllExcept(MainActivity.class);
                            view.skipLogin();

                        },
                        null);
            } else if (requestError.getCode() == 101001 || requestError.getCode() == 101002) {
                view.toast("验证码发送失败，请稍后重试");
            } else if (requestError.getCode() == 201013 ||
                    requestError.getCode() >= 203001 && requestError.getCode() <= 203015 || requestError.getCode() == 202037
            ) {
                // && binds tighter than ||, so this branch matches 201013, any code from 203001 to
                // 203015 inclusive, or 202037; 203016 falls through to the next branch.
                view.toast(requestError.getMessage());
            } else if (requestError.getCode() == 203016) {
                // The positive button dials the help number from R.string.menu_help_phone through
                // PhoneUtil.skip; the same callback is reused for 201002 and for 206016/206017.
                view.showDialog("提示", requestError.getMessage(), "联系客服", "返回", (dialog, which) -> PhoneUtil.skip(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.menu_help_phone)), null);
            } else if (requestError.getCode() == 201002) {
                view.showDialog("提示", "账号已被冻结，请联系客服解决，客服电话:" + MyApplication.getInstance().getResources().getString(R.string.menu_help_phone), "联系客服", "返回", (dialog, which) -> PhoneUtil.skip(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.menu_help_phone)), null);
            } else if (requestError.getCode()==201003||requestError.getCode()==201004||requestError.getCode()==201005){
                view.toast(requestError.getMessage());
            } else if (requestError.getCode()==201008||requestError.getCode()==201009||requestError.getCode()==201010||requestError.getCode()==201011){
                view.toast(requestError.getMessage());
            } else if (requestError.getCode() == 201015 || requestError.getCode() == 201016 || requestError.getCode() == 201017 || requestError.getCode() == 201018 || requestError.getCode() == 201019 || requestError.getCode() == 201020
                    || requestError.getCode() == 201021 || requestError.getCode() == 201022 || requestError.getCode() == 201023 || requestError.getCode() == 201024 || requestError.getCode() == 201025 || requestError.getCode() == 201026
                    || requestError.getCode() == 201027 || requestError.getCode() == 201028 || requestError.getCode() == 201029) {
                view.toast(requestError.getMessage());

            } else if (requestError.getCode() == 202001) {
                // Shows nothing; instead it posts CountedMessage(1) on the default EventBus, and
                // it still returns true, so the caller does not toast either.
                EventBus.getDefault().post(new CountedMessage(1));

            }  else if (requestError.getCode() == 202002) {
                view.showDialog("提示", "您选中的车辆刚刚被开走了，请换一辆车重试。", "我知道了", "", null, null);
            } else if (requestError.getCode() == 202003) {
                view.showDialog("提示", "您选中的车辆刚刚被开走了，请换一辆车重试。", "我知道了", "", null, null);
            } else if (requestError.getCode() == 202004 || requestError.getCode() == 202005 || requestError.getCode() == 202006 || requestError.getCode()==202010||requestError.getCode()==202011) {
                view.toast(requestError.getMessage());

            } else if (requestError.getCode()==202013||requestError.getCode()==202014) {
                view.toast(requestError.getMessage());
            } else if (requestError.getCode() == 202023 || requestError.getCode() == 202032 || requestError.getCode() == 202041) {
                view.showDialog("提示", requestError.getMessage(), "我知道了", "", null, null);
            } else if (requestError.getCode() == 202040) {
                view.showDialog("提示", "您的车辆超出运营范围,超出此范围将无法还车!", "我知道了", "", null, null);
            } else if (requestError.getCode() == 202007) {
                view.showDialog("提示", "取车站点停用,请更换其他网点使用", "我知道了", "", null, null);
            } else if (requestError.getCode() == 202008) {
                view.showDialog("提示", "还车站点停用,请更换其他网点使用", "我知道了", "", null, null);
            } else if (requestError.getCode() == 202009) {
                view.showDialog("提示", "当前车辆续航能力不足20公里，请更换其他车辆", "我知道了", "", null, null);
            } else if (requestError.getCode() == 202016 || requestError.getCode() == 202017 || requestError.getCode() == 202018 || requestError.getCode() == 202019
                    || requestError.getCode() == 202020 || requestError.getCode() == 202021 || requestError.getCode() == 202022 || requestError.getCode() == 202024
                    || requestError.getCode() == 202025 || requestError.getCode() == 202026 || requestError.getCode() == 202027 || requestError.getCode() == 202028
                    || requestError.getCode() == 202029 || requestError.getCode() == 202030) {
                view.toast(requestError.getMessage());
            } else if (requestError.getCode() == 205002) {
                view.toast(requestError.getMessage());

            } else if (requestError.getCode() == 206015 || requestError.getCode() == 206018) {
                view.toast(requestError.getMessage());
                view.hideLoadingView();
            }else if (requestError.getCode()==207018){
                view.toast(requestError.getMessage());
            }else if (requestError.getCode() == 206016 || requestError.getCode() == 206017) {
                view.showDialog("提示", requestError.getMessage(), "联系客服", "取消", (dialog, which) -> PhoneUtil.skip(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.menu_help_phone)), null);
            } else if (requestError.getCode() == 206001) {
                view.toast("设备未在线，请重试或联系客服");
            } else if (requestError.getCode()==206019){
                // Unlike the other codes, this one uses showNoNetHelpDialog, with an empty title
                // and the help-number callback.
                view.showNoNetHelpDialog("", "您当前车辆网络异常，请重试或联系客服。", "联系客服", "", false, (dialog, which) -> PhoneUtil.skip(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.menu_help_phone)), null, null);
            } else if (requestError.getCode() == 204002) {
                view.showDialog("提示", "网点里的车辆刚刚被开走了，请刷新网点重新选择车辆。", "我知道了", "", null, null);
            } else if (requestError.getCode() == 204004 || requestError.getCode() == 204005) {
                view.toast(requestError.getMessage());
            } else if (requestError.getCode() >= 207001 && requestError.getCode() <= 207017 || requestError.getCode() >= 207023 && requestError.getCode() <= 207028) {
                // Codes 207001 to 207017 and 207023 to 207028 land here: 207017 gets the
                // frozen-account dialog, and a code such as 207005 gets a toast; 207018 was caught
                // by an earlier branch, and 207020 falls to the final else.
                if (requestError.getCode() == 207017) {
                    view.showDialog("提示", "账号已被冻结，请联系客服解决，客服电话:" + MyApplication.getInstance().getResources().getString(R.string.menu_help_phone), "我知道了", "", null, null);

                } else {
                    view.toast(requestError.getMessage());
                }
            } else if (requestError.getCode() == 208001) {
                view.toast(requestError.getMessage());
            } else if (requestError.getCode() == 208002) {
                view.toast(requestError.getMessage());
            } else if (requestError.getCode() == 208003) {
                view.toast(requestError.getMessage());
            } else if (requestError.getCode() == 212003) {
                view.toast(requestError.getMessage());
            } else if (requestError.getCode() == 202049) {
                view.showDialog("提示",requestError.getMessage() , "我知道了", "", null, null);
            } else {
                // Unlisted codes still toast the server message, so every RequestError except
                // 202001 produces some visible feedback.
                view.toast(requestError.getMessage());
            }
        } else if (rootEx instanceof SocketTimeoutException
                || (rootEx.getMessage() != null && rootEx.getMessage().contains("timeout"))) {
            // The timeout check matches a SocketTimeoutException or any message containing
            // lowercase "timeout"; String.contains is case-sensitive, so "Timeout" does not match.
            view.toast(R.string.network_timeout);
            Logger.d(R.string.network_timeout);
        } else {
            // 上报非预期异常, 交由调用方提示
            if (rootEx instanceof HttpException || rootEx instanceof JSONException || rootEx instanceof NullPointerException
                    || rootEx instanceof IndexOutOfBoundsException || rootEx instanceof NumberFormatException
                    || rootEx instanceof StringIndexOutOfBoundsException) {
                // Only the listed types are sent to Bugly through
                // CrashReport.postCatchedException; any other exception is returned unhandled
                // without a report.
                CrashReport.postCatchedException(rootEx);
            }
            // false tells the public overloads to show the caller's fallback message.
            return false;
        }

        // Reached by the RequestError and timeout paths.
        return true;
    }
}
